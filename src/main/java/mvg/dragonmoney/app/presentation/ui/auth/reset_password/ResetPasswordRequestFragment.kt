/*
 * Starts password recovery. It takes an email or phone number, stores it on the activity-shared
 * AuthViewModel, opens the verify screen and asks the server for a code.
 */
package mvg.dragonmoney.app.presentation.ui.auth.reset_password

import mvg.dragonmoney.app.presentation.ui.SimpleScreenFragment
import mvg.dragonmoney.app.presentation.ui.auth.verify.VerifyResetPasswordFragment
import mvg.dragonmoney.app.presentation.viewModels.AuthViewModel
import mvg.dragonmoney.app.shared.openFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ResetPasswordRequestFragment :
    SimpleScreenFragment("password_recovery", "enter_email_or_phone", "email_or_phone", "send_code") {

    override val viewModel: AuthViewModel by sharedViewModel()

    override fun onSubmit(text: String) {
        // Empty or blank input sends nothing and stays on this screen.
        if (text.isEmpty()) return
        // Stored before the code is asked for, on the same shared view model.
        viewModel.setEmailOrPhone(text)
        // Opened first, so that the verify screen is there to take the answer.
        openFragment(VerifyResetPasswordFragment.getInstance(), addToBackStack = true)
        viewModel.sendResetPasswordCode()
    }
}
