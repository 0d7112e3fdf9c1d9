/*
 * Runs the phone verification flow: phoneNumber is set first, then a code is sent and checked,
 * with success and parsed errors posted as one-off events. The resend phrase is kept here for the
 * screens.
 */
package mvg.dragonmoney.app.presentation.viewModels

import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.api.errorAs
import mvg.dragonmoney.app.data.models.http.PhoneVerifyError
import mvg.dragonmoney.app.data.models.http.PhoneVerifyModel
import mvg.dragonmoney.app.presentation.root.BaseViewModel
import mvg.dragonmoney.app.presentation.root.EventLiveData

class PhoneViewModel(private val userApi: UserApi) : BaseViewModel() {

    /**
     * Read at each send, and a null value sends an empty string.
     */
    var phoneNumber: String? = null
    var resendCodePhrase = ""
        /**
         * Written only through setResendCodePhrase.
         */
        private set

    val phoneVerifySuccessLiveData = EventLiveData<PhoneVerifyModel>()
    val phoneVerifyErrorLiveData = EventLiveData<PhoneVerifyError>()

    fun setResendCodePhrase(phrase: String) {
        resendCodePhrase = phrase
    }

    fun verifyPhonePhrases() = getPhrases(
        listOf("phone", "phone_verification", "we_have_sent_you_a_verification", "code_from_SMS",
            "submit", "resend_code")
    )

    /**
     * Sends a code to phoneNumber and starts the resend timer; a resend also tells the user.
     */
    fun sendActivationCode(isResend: Boolean) = request({ userApi.sendPhoneCode(phoneNumber.orEmpty()) }) {
        startTimer()
        if (isResend) mMessageLiveData.value = getPhraseSync("code_sent_again")
    }

    /**
     * When errorAs gives null, an empty PhoneVerifyError is posted so the failure still reaches
     * observers.
     */
    fun verifyPhoneNumber(code: String) = request(
        { userApi.verifyPhone(code) },
        onError = { phoneVerifyErrorLiveData.value = it.errorAs() ?: PhoneVerifyError() }
    ) { phoneVerifySuccessLiveData.value = it }
}
