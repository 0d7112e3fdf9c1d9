/*
 * Shows a failed phone verification on the verify screen. The first code error goes under the code
 * field and any detail goes in an error alert. Each text is a phrase looked up by key, and a
 * missing phrase shows its key.
 */
package mvg.dragonmoney.app.presentation.ui.auth.phone

import mvg.dragonmoney.app.data.models.http.PhoneVerifyError
import mvg.dragonmoney.app.presentation.viewModels.PhoneViewModel
import mvg.dragonmoney.app.shared.showError
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Suspends because every key lookup goes to the server.
 */
suspend fun PhoneVerifyError.showPhoneVerifyError(fragment: PhoneVerifyFragment) {
    val viewModel = fragment.getSharedViewModel<PhoneViewModel>()
    code?.let {
        fragment.binding.codeInputLayout.inputParentLayout.showError(viewModel.getErrorByKey(it.first()))
    }
    detail?.let { fragment.onErrorMessage(viewModel.getErrorByKey(it)) }
}
