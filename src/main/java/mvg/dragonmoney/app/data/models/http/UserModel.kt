/*
 * Shapes the signed-in user both as it is read from the server and as it is sent back, together
 * with its address, work and pay account sections. Every property has a default, so a body that
 * omits any key still decodes. id then defaults to 0, the verified flags to false, and every other
 * property to null.
 */
package mvg.dragonmoney.app.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The address, work and payAccount sections are vars: the additional info screen writes the edited
 * sections back into the model before it is sent.
 */
@Serializable
data class UserModel(
    val id: Long = 0,
    @SerialName("full_name") val fullName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    @SerialName("is_phone_verified") val isPhoneVerified: Boolean = false,
    @SerialName("is_email_verified") val isEmailVerified: Boolean = false,
    val gender: GenderType? = null,
    @SerialName("date_of_birth") val dateOfBirth: String? = null,
    @SerialName("customer_level") val customerLevel: CustomerLevel? = null,
    @SerialName("free_days") val freeDays: Int? = null,
    var address: Address? = null,
    var work: Work? = null,
    @SerialName("pay_account") var payAccount: PayAccount? = null
)

@Serializable
data class CustomerLevel(val name: String)

@Serializable
data class Address(val street: String? = null, val locality: String? = null)

/**
 * wages is a whole Long, so a fractional value in the body does not fit this type.
 */
@Serializable
data class Work(
    val name: String? = null,
    val address: String? = null,
    val profession: String? = null,
    val wages: Long? = null
)

@Serializable
enum class GenderType(val textKey: String) {
    @SerialName("male") MALE("male"),
    @SerialName("female") FEMALE("female")
}
