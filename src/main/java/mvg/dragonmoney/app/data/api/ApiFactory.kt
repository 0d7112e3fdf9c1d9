/*
 * Builds Retrofit clients that convert JSON with one shared Json, which skips unknown keys, and
 * decodes error bodies with that same Json.
 */
package mvg.dragonmoney.app.data.api

import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response
import retrofit2.Retrofit

val apiJson = Json { ignoreUnknownKeys = true }

fun createRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(apiJson.asConverterFactory("application/json".toMediaType()))
    .build()

/**
 * Yields null when there is no error body, since the !! throw is caught by runCatching, or when
 * the body does not decode as T.
 */
inline fun <reified T> Response<*>.errorAs(): T? =
    runCatching { apiJson.decodeFromString<T>(errorBody()!!.string()) }.getOrNull()
