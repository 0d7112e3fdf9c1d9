/*
 * Holds the shapes of auth-related responses and error bodies. Each error body lists messages per
 * form field plus an optional detail string. Every error property defaults to null, so a body that
 * lacks any of these keys still decodes.
 */
package mvg.dragonmoney.app.data.models.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

enum class AuthType { EMAIL, PHONE }

/**
 * Read from the server's "detail" key of a failed password recovery call.
 */
enum class VerifyResetPasswordError(val key: String) {
    /**
     * key holds the detail string the server sends for each case.
     */
    USER_NOT_FOUND("user_not_found"),
    INVALID_VERIFY_CODE("invalid_verification_code"),
    UNKNOWN("")
}

@Serializable
data class PhoneVerifyModel(val phone: String)

@Serializable
data class PhoneVerifyError(val code: List<String>? = null, val detail: String? = null)

@Serializable
data class VerifyEmailError(val code: List<String>? = null, val detail: String? = null)

@Serializable
data class ChangePasswordError(
    @SerialName("current_password") val currentPassword: List<String>? = null,
    @SerialName("new_password") val newPassword: List<String>? = null,
    val detail: String? = null
)

@Serializable
data class ChangePasswordResponse(val detail: String)

@Serializable
data class ErrorDetail(val detail: String? = null)
