package mvg.dragonmoney.app.data.api

import mvg.dragonmoney.app.data.models.http.AddCardResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface CashApi {

    /**
     * Starts adding a card on the card service: url is its page, callbackUrl the page it goes to
     * once the card is added.
     */
    @POST("cash/cards/")
    suspend fun startAddCardProcess(): Response<AddCardResponse>

    @FormUrlEncoded
    @POST("cash/banks/{id}/ticket/")
    suspend fun requestBankTicket(@Path("id") bankId: Long,
                                  @Field("email") email: String?): Response<Unit>
}
