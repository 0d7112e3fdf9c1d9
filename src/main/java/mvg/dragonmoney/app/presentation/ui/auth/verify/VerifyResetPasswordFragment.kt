/*
 * Drives the password-reset step where the user types the code sent by email or SMS. The auth type
 * is read from the shared AuthViewModel on attach; then onViewCreated registers the observers,
 * asks for the localized phrases and starts the resend countdown. Edits to the code field are
 * copied into the view model and toggle the submit button. Submit and resend calls go to the view
 * model, and their LiveData results come back through the observers. Success swaps in
 * ResetPasswordEnterFragment, and known errors show alerts.
 */
package mvg.dragonmoney.app.presentation.ui.auth.verify

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import java.util.HashMap

import kotlinx.coroutines.launch

import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.models.http.AuthType
import mvg.dragonmoney.app.data.models.http.VerifyResetPasswordError
import mvg.dragonmoney.app.databinding.FragmentVerifyResetPasswordBinding
import mvg.dragonmoney.app.presentation.root.BaseActivity
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.ui.auth.AuthActivity
import mvg.dragonmoney.app.presentation.ui.auth.reset_password.ResetPasswordEnterFragment
import mvg.dragonmoney.app.presentation.viewModels.AuthViewModel
import mvg.dragonmoney.app.shared.AlertStyle
import mvg.dragonmoney.app.shared.openFragment
import mvg.dragonmoney.app.shared.setSingleOnClickListener
import mvg.dragonmoney.app.shared.setupToolbar
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VerifyResetPasswordFragment :
    BaseFragment<FragmentVerifyResetPasswordBinding>(R.layout.fragment_verify_reset_password) {

    companion object {
        fun getInstance() = VerifyResetPasswordFragment()
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the contact, auth type and
     * entered code are shared with the other auth screens.
     */
    private val authViewModel: AuthViewModel by sharedViewModel()

    /**
     * Assigned in onAttach; both phrasesObserver and initPhrases branch on it, so neither may run
     * before attach.
     */
    private lateinit var authType: AuthType
    /**
     * Cached from the phrases so timerObserver can put the label back when the countdown stops; it
     * stays unassigned until the first phrases arrive.
     */
    private lateinit var resendCodePhrase: String

    /**
     * The keys chosen here must match the ones requested in initPhrases. For EMAIL the subtitle is
     * the "we_have_sent_email_verification" phrase, a space, then the contact from
     * getEmailOrPhone().
     */
    override val phrasesObserver = Observer<HashMap<String, String>> {
        val subTitleKey: String
        val codeHintKey: String
        when (authType) {
            AuthType.EMAIL -> {
                subTitleKey = "we_have_sent_email_verification"
                codeHintKey = "code_from_email"
            }
            AuthType.PHONE -> {
                subTitleKey = "we_have_sent_you_a_verification"
                codeHintKey = "code_from_SMS"
            }
        }
        binding.apply {
            subTitleTextView.text = "${it[subTitleKey]} ${authViewModel.getEmailOrPhone()}"
            // A missing "resend_code" phrase falls back to an empty label.
            resendCodePhrase = it["resend_code"] ?: ""
            resendCodeButton.text = resendCodePhrase
            it.setPhraseOnText("password_recovery", resetPasswordTitleTextView)
            it.setPhraseOnHint(codeHintKey, codeInputLayout.inputParentLayout)
            it.setPhraseOnText("submit", submitButton)
        }
    }

    /**
     * The verify screen is closed first and the enter-new-password screen is added to the back
     * stack.
     */
    private val verifyResetPasswordObserver = Observer<Unit> {
        closeFragment()
        openFragment(ResetPasswordEnterFragment.getInstance(), addToBackStack = true)
    }

    private val verifyResetPasswordErrorObserver = Observer<VerifyResetPasswordError> {
        lifecycleScope.launch {
            when (it) {
                // This case only shows its alert when the host is an AuthActivity, but the
                // fragment is closed either way.
                VerifyResetPasswordError.USER_NOT_FOUND -> {
                    (activity as? AuthActivity)?.getAlertManager()
                        ?.showAlert(AlertStyle.ALERT_ERROR, getString(R.string.user_not_found_please_create_account)
                            .toUpperCase(), lifecycleScope)

                    closeFragment()
                }
                // A wrong code only shows an alert, so the user stays here and can edit the code
                // and submit again.
                VerifyResetPasswordError.INVALID_VERIFY_CODE -> {
                    (activity as? BaseActivity<*>)?.getAlertManager()
                        ?.showAlert(AlertStyle.ALERT_ERROR, getString(R.string.invalid_verification_code), lifecycleScope)
                }
                else -> Unit
            }
        }
    }

    // While the timer runs, the resend button shows the countdown and stays disabled
    private val timerObserver = Observer<Boolean> {
        binding.resendCodeButton.apply {
            // False means the countdown has ended: the cached label is restored and resending is
            // allowed again.
            if (!it) {
                text = resendCodePhrase
                isEnabled = true
            } else
                isEnabled = false
        }
    }

    /**
     * Each tick replaces the button label with the countdown text pushed by the view model.
     */
    private val timerTextObserver = Observer<String> { binding.resendCodeButton.text = it }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        authType = authViewModel.authType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the phrases are requested and the timer is started, so
        // those first emissions reach this view.
        initViewModel()
        initPhrases()
        initView()

        authViewModel.startTimer()
    }

    private fun initPhrases() {
        val subTitleKey: String
        val codeHintKey: String
        when (authType) {
            AuthType.EMAIL -> {
                subTitleKey = "we_have_sent_email_verification"
                codeHintKey = "code_from_email"
            }
            AuthType.PHONE -> {
                subTitleKey = "we_have_sent_you_a_verification"
                codeHintKey = "code_from_SMS"
            }
        }
        // This list carries the same type-dependent keys that phrasesObserver reads, plus the
        // three fixed labels.
        authViewModel.getPhrases(
            listOf(
                "password_recovery",
                subTitleKey,
                codeHintKey,
                "resend_code",
                "submit"
            )
        )
    }

    private fun initViewModel() {
        authViewModel.apply {
            setupObservers(this)
            // Each observer is bound to viewLifecycleOwner, so it is dropped when the view is
            // destroyed, not when the fragment is.
            phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
            verifyResetPasswordLiveData.observe(viewLifecycleOwner, verifyResetPasswordObserver)
            verifyResetPasswordErrorLiveData.observe(viewLifecycleOwner, verifyResetPasswordErrorObserver)
            timerTextLiveData.observe(viewLifecycleOwner, timerTextObserver)
            timerLiveData.observe(viewLifecycleOwner, timerObserver)
        }
    }

    private fun initView() {
        binding.apply {
            setupKeyboardVisibilityEvent()
            setupToolbar(
                toolbarLayout,
                isLogoVisible = true,
                hasExit = true,
                hasBackButton = true,
                onExitListener = {
                    closeFragment()
                }
            )

            codeInputLayout.input.apply {
                // Restricts the keyboard to digits for the verification code.
                inputType = InputType.TYPE_CLASS_NUMBER
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    // Runs on every edit. It re-checks the submit button and stores the current
                    // text, so verifyResetPassword always sends the latest code.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        checkButtonState()

                        authViewModel.setResetPasswordVerifyCode(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                })
            }
            // Resend goes through the view model, whose timer LiveData disables this button again
            // during the countdown.
            resendCodeButton.setSingleOnClickListener {
                authViewModel.resendResetPasswordCode()
            }
            submitButton.setSingleOnClickListener {
                authViewModel.verifyResetPassword()
            }
        }
    }

    /**
     * Submit is enabled only while the field holds a non-blank code; clearing the field disables
     * it again.
     */
    private fun checkButtonState() {
        binding.apply {
            submitButton.isEnabled = !codeInputLayout.input.text.isNullOrBlank()
        }
    }

}
