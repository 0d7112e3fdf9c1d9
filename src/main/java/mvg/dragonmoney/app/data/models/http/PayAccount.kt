/*
 * Payment account model for HTTP serialization; only id must be present when decoding.
 */
package mvg.dragonmoney.app.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * accountNumber is read from and written to the account_number key.
 */
@Serializable
data class PayAccount(
    val id: Long?,
    val bank: Long? = null,
    @SerialName("account_number") val accountNumber: String? = null
)
