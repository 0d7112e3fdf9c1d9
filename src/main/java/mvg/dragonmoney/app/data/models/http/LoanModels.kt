/*
 * Shapes of loan requests and responses. Amounts are whole Long numbers, and the term date travels
 * as a string under term_date. The status is decoded into LoanStatusType.
 */
package mvg.dragonmoney.app.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mvg.dragonmoney.app.presentation.ui.loans.LoanStatusType

@Serializable
data class CreateLoanModel(val amount: Long, @SerialName("term_date") val termDate: String)

@Serializable
data class CreateLoanResponseModel(
    val id: Long,
    val status: LoanStatusType,
    val amount: Long,
    @SerialName("term_date") val termDate: String
)

/**
 * totalPercent is a Double, unlike the whole-number amounts.
 */
@Serializable
data class LoanPercentResponse(@SerialName("total_percent") val totalPercent: Double)

@Serializable
data class LoansResponseModel(
    val id: Long,
    val status: LoanStatusType,
    val amount: Long,
    @SerialName("term_date") val termDate: String
)

/**
 * Both fields are required, so a body missing either one fails to decode.
 */
@Serializable
data class AddCardResponse(val url: String, @SerialName("callback_url") val callbackUrl: String)
