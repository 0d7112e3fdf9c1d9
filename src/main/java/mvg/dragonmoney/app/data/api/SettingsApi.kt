package mvg.dragonmoney.app.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Phrases are the texts of the screens by key, settings the numbers and links the app works with.
 * keys is a comma-separated list.
 */
interface SettingsApi {

    @GET("phrases/")
    suspend fun getPhrases(@Query("keys") keys: String): Response<Map<String, String>>

    @GET("settings/")
    suspend fun getSettings(@Query("keys") keys: String): Response<Map<String, String>>
}
