/*
 * Retrofit GET calls that fetch the city, bank and relationship lists. Each returns a raw
 * Response, so callers check the status and a possibly null body.
 */
package mvg.dragonmoney.app.data.api

import mvg.dragonmoney.app.data.models.http.BankModel
import mvg.dragonmoney.app.data.models.http.CityResponseModel
import mvg.dragonmoney.app.data.models.http.RelationshipResponseModel
import retrofit2.Response
import retrofit2.http.GET

interface AppCommonApi {

    /**
     * There is no leading slash, so Retrofit appends the path to any path already in the base URL.
     */
    @GET("address/cities/")
    suspend fun getCityList(): Response<List<CityResponseModel>>

    @GET("cash/banks/")
    suspend fun getBankList(): Response<List<BankModel>>

    @GET("users/contacts/relationships/")
    suspend fun getRelationships(): Response<List<RelationshipResponseModel>>
}
