/*
 * Drives password reset: it stores the entered login, sends a code to it, checks the code, then
 * sets a new password. setEmailOrPhone must run before any request, and setResetPasswordVerifyCode
 * before verifying or resetting, since each call reads these fields. Send, resend and verify
 * failures all go to one error LiveData.
 */
package mvg.dragonmoney.app.presentation.viewModels

import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.api.errorAs
import mvg.dragonmoney.app.data.models.http.AuthType
import mvg.dragonmoney.app.data.models.http.ChangePasswordError
import mvg.dragonmoney.app.data.models.http.ChangePasswordResponse
import mvg.dragonmoney.app.data.models.http.ErrorDetail
import mvg.dragonmoney.app.data.models.http.VerifyResetPasswordError
import mvg.dragonmoney.app.presentation.root.BaseViewModel
import mvg.dragonmoney.app.presentation.root.EventLiveData
import retrofit2.Response

class AuthViewModel(private val userApi: UserApi) : BaseViewModel() {

    var authType = AuthType.EMAIL
        private set
    private var emailOrPhone = ""
    private var verifyCode = ""

    val verifyResetPasswordLiveData = EventLiveData<Unit>()
    val verifyResetPasswordErrorLiveData = EventLiveData<VerifyResetPasswordError>()
    val resetPasswordLiveData = EventLiveData<ChangePasswordResponse>()
    val resetPasswordErrorLiveData = EventLiveData<ChangePasswordError>()

    fun setEmailOrPhone(value: String) {
        emailOrPhone = value
        // The type is chosen only by an '@': "a@b" is EMAIL and "12345" is PHONE.
        authType = if (value.contains('@')) AuthType.EMAIL else AuthType.PHONE
    }

    fun getEmailOrPhone() = emailOrPhone

    fun setResetPasswordVerifyCode(code: String) {
        verifyCode = code
    }

    fun sendResetPasswordCode() =
        request({ userApi.sendResetPasswordCode(emailOrPhone) }, ::postVerifyError) {}

    /**
     * Unlike the first send, a resend also starts the timer.
     */
    fun resendResetPasswordCode() =
        request({ userApi.sendResetPasswordCode(emailOrPhone) }, ::postVerifyError) { startTimer() }

    fun verifyResetPassword() = request(
        { userApi.verifyResetPasswordCode(emailOrPhone, verifyCode) }, ::postVerifyError
    ) { verifyResetPasswordLiveData.value = Unit }

    fun resetPassword(password: String) = request(
        { userApi.resetPassword(emailOrPhone, verifyCode, password) },
        onError = { resetPasswordErrorLiveData.value = it.errorAs() ?: ChangePasswordError() }
    ) { resetPasswordLiveData.value = it }

    /**
     * The error body's detail picks the constant with the equal key, and a detail that matches no
     * key gives UNKNOWN.
     */
    private fun postVerifyError(response: Response<*>) {
        val detail = response.errorAs<ErrorDetail>()?.detail
        verifyResetPasswordErrorLiveData.value =
            VerifyResetPasswordError.values().firstOrNull { it.key == detail }
                ?: VerifyResetPasswordError.UNKNOWN
    }
}
