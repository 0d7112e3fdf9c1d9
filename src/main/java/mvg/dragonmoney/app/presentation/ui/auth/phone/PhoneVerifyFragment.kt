/*
 * Screen where the user types the SMS code sent to their phone, submits it and can ask for a new
 * code. The view model is obtained with `sharedViewModel`, so this fragment uses the same
 * `PhoneViewModel` instance as the other screens that share that scope. `initView` wires the input
 * and buttons, then `initViewModel` attaches the observers before requesting phrases. The phrases
 * observer saves the resend label in the view model, and the timer observer later reads it back. A
 * successful verification calls `closeFragment(2)` and then opens the profile info screen.
 */
package mvg.dragonmoney.app.presentation.ui.auth.phone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.models.http.PhoneVerifyError
import mvg.dragonmoney.app.data.models.http.PhoneVerifyModel
import mvg.dragonmoney.app.databinding.FragmentPhoneVerifyBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.viewModels.PhoneViewModel
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.shared.openFragment
import mvg.dragonmoney.app.shared.setupToolbar
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PhoneVerifyFragment : BaseFragment<FragmentPhoneVerifyBinding>(R.layout.fragment_phone_verify) {

    private val phoneViewModel by sharedViewModel<PhoneViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() = with(binding) {
        setupToolbar(
            toolbarLayout,
            menuRes = R.menu.chat_menu,
            onMenuItemClick = {
                // The link is loaded synchronously before the browser is opened
                val link = runBlocking { phoneViewModel.getChatUrl() }
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            })
        with(codeInputLayout.input) {
            inputType = InputType.TYPE_CLASS_NUMBER
            requestFocus()
            // The button's state is rechecked against the field's current `text` on every edit, so
            // it is enabled only while at least one digit is entered.
            doOnTextChanged { _, _, _, _ ->
                submitButton.isEnabled = !text.isNullOrEmpty()
            }
        }

        submitButton.setOnClickListener {
            // The code is sent as typed; the enable rule above keeps this from firing with an
            // empty field once the user has typed.
            phoneViewModel.verifyPhoneNumber(codeInputLayout.input.text.toString())
        }

        resendCodeButton.setOnClickListener { phoneViewModel.sendActivationCode(true) }
    }

    private fun initViewModel() {
        setupObservers(phoneViewModel)
        // Every observer is bound to `viewLifecycleOwner`, so each one stops receiving updates
        // once this fragment's view is destroyed.
        phoneViewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)

        phoneViewModel.phoneVerifySuccessLiveData.observe(viewLifecycleOwner, phoneVerifySuccessObserver)
        phoneViewModel.phoneVerifyErrorLiveData.observe(viewLifecycleOwner, phoneVerifyErrorObserver)
        phoneViewModel.timerTextLiveData.observe(viewLifecycleOwner, timerTextObserver)
        phoneViewModel.timerLiveData.observe(viewLifecycleOwner, timerObserver)

        // Phrases are requested only after every observer is attached.
        phoneViewModel.verifyPhonePhrases()
    }

    override val phrasesObserver = Observer<HashMap<String, String>> { phrasesMap ->
        lifecycleScope.launch {
            with(binding) {
                phrasesMap.setPhraseOnText("phone", toolbarLayout.titleAndButtonTextView)
                phrasesMap.setPhraseOnText("phone_verification", verifyPhoneTitleText)
                // `phoneNumber` is passed along with the key, so the subtitle can show the number
                // the code was sent to.
                phrasesMap.setPhraseOnText("we_have_sent_you_a_verification", subTitleTextView, phoneViewModel.phoneNumber)
                phrasesMap.setPhraseOnHint("code_from_SMS", codeInputLayout.inputParentLayout)
                phrasesMap.setPhraseOnText("submit", submitButton)
                // If the map has no "resend_code" entry, the button keeps its layout text and the
                // view model's stored phrase is not updated.
                phrasesMap["resend_code"]?.let {
                    resendCodeButton.text = it
                    phoneViewModel.setResendCodePhrase(it)
                }
            }
        }
    }

    private val phoneVerifySuccessObserver = Observer<PhoneVerifyModel> {
        lifecycleScope.launch {
            // This step runs before the next screen opens, and the next screen is put on the back
            // stack.
            closeFragment(2)
            openFragment(MyInfoFragment.getInstance(InfoFrom.GET_MONEY), addToBackStack = true)
        }
    }

    private val phoneVerifyErrorObserver = Observer<PhoneVerifyError> { error ->
        lifecycleScope.launch { error.showPhoneVerifyError(this@PhoneVerifyFragment) }
    }

    private val timerTextObserver = Observer<String> { timerString ->
        lifecycleScope.launch { binding.resendCodeButton.text = timerString }
    }

    /**
     * While the timer is active, the button is disabled and `timerTextObserver` shows the
     * countdown text. When it stops, the button is enabled again and the stored phrase replaces
     * that text; for example, a countdown label goes back to the saved resend phrase.
     */
    private val timerObserver = Observer<Boolean> { isTimerActive ->
        lifecycleScope.launch {
            with(binding) {
                if (isTimerActive) {
                    resendCodeButton.isEnabled = false
                } else {
                    resendCodeButton.text = phoneViewModel.resendCodePhrase
                    resendCodeButton.isEnabled = true
                }
            }
        }
    }

    companion object {
        fun getInstance() = PhoneVerifyFragment()
    }
}
