/*
 * Is the screen where a phone number is entered. It stores the number on the activity-shared
 * PhoneViewModel and asks for an activation code. It then opens the verify screen, which reads the
 * same view model.
 */
package mvg.dragonmoney.app.presentation.ui.auth.phone

import android.os.Bundle
import android.text.InputType
import android.view.View
import mvg.dragonmoney.app.presentation.ui.SimpleScreenFragment
import mvg.dragonmoney.app.presentation.viewModels.PhoneViewModel
import mvg.dragonmoney.app.shared.openFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PhoneFragment : SimpleScreenFragment("phone", "enter_phone_number", "phone_number", "send_code") {

    /**
     * Shared with the activity so that PhoneVerifyFragment sees the number set here.
     */
    override val viewModel: PhoneViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super so that the binding exists; it brings up the phone keypad.
        binding.inputLayout.input.inputType = InputType.TYPE_CLASS_PHONE
    }

    override fun onSubmit(text: String) {
        viewModel.phoneNumber = text
        viewModel.sendActivationCode(false)
        // Added to the back stack, so back returns here with the number still typed.
        openFragment(PhoneVerifyFragment.getInstance(), addToBackStack = true)
    }

    companion object {
        fun getInstance() = PhoneFragment()
    }
}
