/*
 * Lists the loan states, read from JSON by lowercase names.
 */
package mvg.dragonmoney.app.presentation.ui.loans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LoanStatusType {
    @SerialName("new") NEW,
    @SerialName("pending") PENDING,
    /**
     * The JSON name is "approve", not "approved".
     */
    @SerialName("approve") APPROVE,
    @SerialName("current") CURRENT,
    @SerialName("rejected") REJECTED,
    @SerialName("closed") CLOSED
}
