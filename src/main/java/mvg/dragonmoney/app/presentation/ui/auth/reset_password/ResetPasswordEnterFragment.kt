/*
 * Is the screen where the new password is set. It sends the typed password through the
 * activity-shared AuthViewModel. On success it shows the server's message and closes. On failure
 * it shows the password error under the field and any detail as an alert.
 */
package mvg.dragonmoney.app.presentation.ui.auth.reset_password

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mvg.dragonmoney.app.presentation.ui.SimpleScreenFragment
import mvg.dragonmoney.app.presentation.viewModels.AuthViewModel
import mvg.dragonmoney.app.shared.showError
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ResetPasswordEnterFragment :
    SimpleScreenFragment("password_recovery", null, "enter_new_password", "submit") {

    override val viewModel: AuthViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The password variation masks the input as it is typed.
        binding.inputLayout.input.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        viewModel.resetPasswordLiveData.observe(viewLifecycleOwner) {
            // A coroutine is needed because the key lookup suspends.
            lifecycleScope.launch {
                // The message is shown before closing; the alert belongs to the activity, so it
                // stays after this screen is gone.
                onMessage(viewModel.getErrorByKey(it.detail))
                closeFragment()
            }
        }
        viewModel.resetPasswordErrorLiveData.observe(viewLifecycleOwner) { error ->
            lifecycleScope.launch {
                error.newPassword?.let {
                    // Only the first password error is shown.
                    binding.inputLayout.inputParentLayout.showError(viewModel.getErrorByKey(it.first()))
                }
                // Detail and field errors can both show at once.
                error.detail?.let { onErrorMessage(viewModel.getErrorByKey(it)) }
            }
        }
    }

    override fun onSubmit(text: String) {
        viewModel.resetPassword(text)
    }

    companion object {
        fun getInstance() = ResetPasswordEnterFragment()
    }
}
