/*
 * Shows the screen where the user enters an email verification code, submits it or asks for a new
 * one, and reacts to the verification result. State such as email, emailVerifyFrom and
 * resendCodePhrase lives in MyEmailViewModel, which this fragment shares with its activity.
 * Observers are attached in initViewModel and drive the UI: phrases fill texts and store the
 * resend label, the timer toggles the resend button, and success closes screens and may open a
 * follow-up screen. Errors and timer text are passed to shared helpers.
 */
package mvg.dragonmoney.app.presentation.ui.settings.myEmail

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.models.http.VerifyEmailError
import mvg.dragonmoney.app.databinding.FragmentVerifyEmailBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.viewModels.MyEmailViewModel
import mvg.dragonmoney.app.presentation.ui.auth.phone.PhoneFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.shared.DataStoreUtils
import mvg.dragonmoney.app.shared.hideError
import mvg.dragonmoney.app.shared.openFragment
import mvg.dragonmoney.app.shared.setSingleOnClickListener
import mvg.dragonmoney.app.shared.setupToolbar
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.HashMap

class VerifyEmailFragment : BaseFragment<FragmentVerifyEmailBinding>(R.layout.fragment_verify_email) {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so values set by other
     * fragments of that activity are visible here.
     */
    internal val myEmailViewModel: MyEmailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
    }

    private fun initView() {
        binding.apply {
            setupToolbar(
                toolbarLayout,
                menuRes = R.menu.chat_menu
            )

            with(codeInputLayout) {
                input.apply {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    requestFocus()
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Runs on every edit, so the submit button follows the current text
                            // and any earlier error message is cleared while the user types.
                            checkButtonState()
                            inputParentLayout.hideError()
                        }

                        override fun afterTextChanged(s: Editable?) = Unit
                    })
                }
            }

            submitButton.setSingleOnClickListener {
                // The raw text is sent untrimmed; because checkButtonState keeps this button
                // disabled for empty input, an empty code is not sent from here once the field has
                // been edited.
                myEmailViewModel.verifyEmail(codeInputLayout.input.text.toString())
            }

            resendCodeButton.setSingleOnClickListener {
                myEmailViewModel.resendCode()
            }
        }
    }

    private fun initViewModel() {
        myEmailViewModel.apply {
            setupObservers(this)
            phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
            verifyEmailSuccessLiveData.observe(
                viewLifecycleOwner,
                verifyEmailSuccessObserver
            )
            verifyEmailErrorLiveData.observe(
                viewLifecycleOwner,
                verifyEmailErrorObserver
            )
            timerTextLiveData.observe(viewLifecycleOwner, timerTextObserver)
            timerLiveData.observe(viewLifecycleOwner, timerObserver)
            // Requests this screen's phrases; they arrive through phrasesObserver, which was
            // attached just above.
            emailVerifyFragmentPhrases()
        }
    }

    private fun checkButtonState() {
        binding.apply {
            // Enabled exactly when the field holds text, for example "" gives disabled and "4"
            // gives enabled.
            submitButton.isEnabled = !codeInputLayout.input.text.isNullOrEmpty()
        }
    }

    override val phrasesObserver: Observer<HashMap<String, String>> =
        Observer<HashMap<String, String>> { phrases ->
            binding.apply {
                // The label is also kept in the view model so timerObserver can put it back when
                // the timer stops; if the key is missing, neither the button nor the stored phrase
                // changes.
                phrases["resend_code"]?.let {
                    resendCodeButton.text = it
                    myEmailViewModel.resendCodePhrase = it
                }
                phrases.setPhraseOnText("my_email", toolbarLayout.titleAndButtonTextView)
                phrases.setPhraseOnText("email_verification", verifyEmailTitleText)
                // The subtitle phrase is combined with the email held in the view model.
                phrases.setPhraseOnText(
                    "we_have_sent_email_verification",
                    subTitleTextView,
                    myEmailViewModel.email
                )
                phrases.setPhraseOnHint("verification_code", codeInputLayout.inputParentLayout)
                phrases.setPhraseOnText("submit", submitButton)
            }
        }

    private val verifyEmailSuccessObserver: Observer<Unit> =
        Observer<Unit> {
            lifecycleScope.launch {
                // Steps run in order inside one coroutine: closeFragment(2) first, then the stored
                // verify-process flag is set to false, then a next screen may be opened.
                closeFragment(
                    2
                )
                DataStoreUtils.setEmailVerifyProcess(
                    newValue = false
                )
                // GET_MONEY opens MyInfoFragment with InfoFrom.GET_MONEY, GET_MONEY_NOT_ACTIVE
                // opens PhoneFragment, and any other value opens nothing after closing.
                when (myEmailViewModel.emailVerifyFrom) {
                    EmailVerifyFrom.GET_MONEY -> {
                        openFragment(
                            fragmentToOpen = MyInfoFragment.getInstance(InfoFrom.GET_MONEY),
                            replace = true
                        )
                    }
                    EmailVerifyFrom.GET_MONEY_NOT_ACTIVE -> {
                        openFragment(
                            fragmentToOpen = PhoneFragment.getInstance(),
                            replace = true
                        )
                    }
                    else -> Unit
                }
            }
        }

    private val verifyEmailErrorObserver: Observer<VerifyEmailError> =
        Observer<VerifyEmailError> { verifyEmailError ->
            lifecycleScope.launch {
                // Error display is left to showVerifyEmailError, which gets this fragment and the
                // error value.
                showVerifyEmailError(
                    fragment = this@VerifyEmailFragment,
                    verifyEmailError = verifyEmailError
                )
            }
        }

    // Resend stays disabled while the timer runs
    private val timerObserver: Observer<Boolean> =
        Observer<Boolean> { isTimerEnabled ->
            lifecycleScope.launch {
                with(binding.resendCodeButton) {
                    // When the timer reports false, the button gets back the stored resend label
                    // and becomes clickable; when it reports true, only isEnabled changes and the
                    // current text stays.
                    if (!isTimerEnabled) {
                        text = myEmailViewModel.resendCodePhrase
                        isEnabled = true
                    } else isEnabled = false
                }
            }
        }

    private val timerTextObserver: Observer<String> =
        Observer<String> { time ->
            lifecycleScope.launch {
                // Each time value emitted by timerTextLiveData is handed to setTimerText together
                // with this fragment.
                setTimerText(
                    fragment = this@VerifyEmailFragment,
                    time = time
                )
            }
        }

    companion object {
        /**
         * Takes no arguments because the data this screen needs comes from the shared view model.
         */
        fun getInstance() = VerifyEmailFragment()
    }
}
