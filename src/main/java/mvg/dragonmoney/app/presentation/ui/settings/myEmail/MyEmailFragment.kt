/*
 * Email entry screen that sets its input to email type. On submit it stores the entry origin from
 * its arguments in the activity-shared view model, sends the code, writes a stored verification
 * flag and opens the verification screen on the back stack.
 */
package mvg.dragonmoney.app.presentation.ui.settings.myEmail

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mvg.dragonmoney.app.presentation.ui.SimpleScreenFragment
import mvg.dragonmoney.app.presentation.viewModels.MyEmailViewModel
import mvg.dragonmoney.app.shared.DataStoreUtils
import mvg.dragonmoney.app.shared.openFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyEmailFragment : SimpleScreenFragment("my_email", "enter_email", "email", "send_code") {

    override val viewModel: MyEmailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputLayout.input.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    override fun onSubmit(text: String) {
        // The cast throws if the fragment was not built by getInstance, since the argument is then
        // missing.
        viewModel.emailVerifyFrom = requireArguments().getSerializable(EMAIL_VERIFY_FROM) as EmailVerifyFrom
        viewModel.sendCode(text)
        // The flag is written in a coroutine, so the navigation below does not wait for the write.
        lifecycleScope.launch { DataStoreUtils.setEmailVerifyProcess(newValue = true) }
        openFragment(VerifyEmailFragment.getInstance(), addToBackStack = true)
    }

    companion object {
        private const val EMAIL_VERIFY_FROM = "email_verify_from"

        /**
         * The origin travels in the arguments bundle so it is kept when the fragment is recreated.
         */
        fun getInstance(from: EmailVerifyFrom) = MyEmailFragment().apply {
            arguments = Bundle().apply { putSerializable(EMAIL_VERIFY_FROM, from) }
        }
    }
}
