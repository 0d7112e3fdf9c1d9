/*
 * Shapes the error body of a failed user update. It holds one nested error per section, and each
 * of those holds a list of messages per field. Every property defaults to null, so only the
 * sections and fields the server names end up set.
 */
package mvg.dragonmoney.app.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list holds error keys; the screens show the first one.
 */
@Serializable
data class UserUpdateError(
    val address: AddressUpdateError? = null,
    val work: WorkUpdateError? = null,
    @SerialName("pay_account") val payAccount: PayAccountUpdateError? = null
)

/**
 * The street and locality keys decode into properties with the suffix Error; locality lands in
 * locationError.
 */
@Serializable
data class AddressUpdateError(
    @SerialName("street") val streetError: List<String>? = null,
    @SerialName("locality") val locationError: List<String>? = null
)

/**
 * Each work field error is read from the key with the same name, without the Error suffix.
 */
@Serializable
data class WorkUpdateError(
    @SerialName("name") val nameError: List<String>? = null,
    @SerialName("address") val addressError: List<String>? = null,
    @SerialName("profession") val professionError: List<String>? = null,
    @SerialName("wages") val wagesError: List<String>? = null
)

/**
 * The bank key decodes into bankName.
 */
@Serializable
data class PayAccountUpdateError(
    @SerialName("account_number") val accountNumber: List<String>? = null,
    @SerialName("bank") val bankName: List<String>? = null
)
