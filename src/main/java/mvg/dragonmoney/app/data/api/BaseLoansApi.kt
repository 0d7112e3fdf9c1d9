/*
 * Retrofit calls for loans: list them, query a percentage calculation, and create a loan. Each
 * suspends and returns a raw Response that callers must check.
 */
package mvg.dragonmoney.app.data.api

import mvg.dragonmoney.app.data.models.http.CreateLoanModel
import mvg.dragonmoney.app.data.models.http.CreateLoanResponseModel
import mvg.dragonmoney.app.data.models.http.LoanPercentResponse
import mvg.dragonmoney.app.data.models.http.LoansResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseLoansApi {

    /**
     * A leading slash resolves against the host root and drops any base-URL path, unlike
     * AppCommonApi's relative paths.
     */
    @GET("/loans/")
    suspend fun getLoans(): Response<List<LoansResponseModel>>

    @GET("/loans/percent_calculator/")
    suspend fun getLoanPercent(@Query("amount") amount: Int,
                               @Query("days") days: Int): Response<LoanPercentResponse>

    @POST("/loans/create/")
    suspend fun createLoans(@Body model: CreateLoanModel): Response<CreateLoanResponseModel>
}
