/*
 * Holds the email verification flow shared across its screens. sendCode stores the address and
 * sends a code, resendCode repeats the send and starts the timer, and verifyEmail posts success or
 * the parsed error.
 */
package mvg.dragonmoney.app.presentation.viewModels

import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.api.errorAs
import mvg.dragonmoney.app.data.models.http.VerifyEmailError
import mvg.dragonmoney.app.presentation.root.BaseViewModel
import mvg.dragonmoney.app.presentation.root.EventLiveData
import mvg.dragonmoney.app.presentation.ui.settings.myEmail.EmailVerifyFrom

class MyEmailViewModel(private val userApi: UserApi) : BaseViewModel() {

    var email: String? = null
    /**
     * Set by the email entry screen to record where the flow began.
     */
    var emailVerifyFrom: EmailVerifyFrom? = null
    var resendCodePhrase = ""

    val verifyEmailSuccessLiveData = EventLiveData<Unit>()
    val verifyEmailErrorLiveData = EventLiveData<VerifyEmailError>()

    fun emailVerifyFragmentPhrases() = getPhrases(
        listOf("resend_code", "my_email", "email_verification", "we_have_sent_email_verification",
            "verification_code", "submit")
    )

    fun sendCode(email: String) {
        this.email = email
        resendCode()
    }

    /**
     * If no email is stored, an empty string is sent.
     */
    fun resendCode() = request({ userApi.sendEmailCode(email.orEmpty()) }) { startTimer() }

    fun verifyEmail(code: String) = request(
        { userApi.verifyEmail(code) },
        onError = { verifyEmailErrorLiveData.value = it.errorAs() ?: VerifyEmailError() }
    ) { verifyEmailSuccessLiveData.value = Unit }
}
