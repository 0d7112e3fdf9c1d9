/*
 * Puts email verification errors and the resend timer text onto the views of a
 * VerifyEmailFragment.
 */
package mvg.dragonmoney.app.presentation.ui.settings.myEmail

import mvg.dragonmoney.app.data.models.http.VerifyEmailError
import mvg.dragonmoney.app.shared.showError

suspend fun showVerifyEmailError(fragment: VerifyEmailFragment, verifyEmailError: VerifyEmailError) {
    val viewModel = fragment.myEmailViewModel
    verifyEmailError.code?.let {
        // Only the first message in the code error list is shown under the code input.
        fragment.binding.codeInputLayout.inputParentLayout.showError(viewModel.getErrorByKey(it.first()))
    }
    verifyEmailError.detail?.let { fragment.onErrorMessage(viewModel.getErrorByKey(it)) }
}

fun setTimerText(fragment: VerifyEmailFragment, time: String) {
    fragment.binding.resendCodeButton.text = time
}
