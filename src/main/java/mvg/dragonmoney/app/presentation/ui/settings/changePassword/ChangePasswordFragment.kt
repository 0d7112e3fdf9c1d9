/*
 * Lets the user change their password: the two inputs feed ChangePasswordViewModel.changePassword,
 * and the outcome comes back through LiveData observers. onViewCreated sets up the views first,
 * then registers the observers, then requests localized phrases, so the phrase results reach a
 * registered phrasesObserver. On success a localized message is shown and the screen closes. On
 * failure, per-field error keys are turned into messages under each input, plus a general message.
 * Text watchers re-check the button on every edit and clear stale field errors.
 */
package mvg.dragonmoney.app.presentation.ui.settings.changePassword

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.models.http.ChangePasswordError
import mvg.dragonmoney.app.data.models.http.ChangePasswordResponse
import mvg.dragonmoney.app.databinding.FragmentChangePasswordBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.viewModels.ChangePasswordViewModel
import mvg.dragonmoney.app.shared.hideError
import mvg.dragonmoney.app.shared.setSingleOnClickListener
import mvg.dragonmoney.app.shared.setupToolbar
import mvg.dragonmoney.app.shared.showError
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment :
    BaseFragment<FragmentChangePasswordBinding>(R.layout.fragment_change_password) {

    private val changePasswordViewModel: ChangePasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        initPhrases()
    }

    private fun initView() = with(binding) {
        // The toolbar's menu action asks the view model for the chat URL and hands it to any app
        // that handles ACTION_VIEW, usually a browser.
        setupToolbar(
            toolbarLayout = toolbarLayout,
            menuRes = R.menu.chat_menu,
            onMenuItemClick = {
                // The chat link is resolved synchronously before opening it in a browser
                val url = runBlocking { changePasswordViewModel.getChatUrl() }
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
        )

        // The raw text of both inputs is sent as typed. Field-level complaints come back through
        // changePasswordErrorObserver rather than from this call.
        changePasswordButton.setSingleOnClickListener {
            changePasswordViewModel.changePassword(
                currentPasswordInputLayout.input.text.toString(),
                newPasswordInputLayout.input.text.toString()
            )
        }

        // Each keystroke re-evaluates the button and clears only this field's error, so a message
        // from the last attempt disappears as soon as the user edits the field.
        currentPasswordInputLayout.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonState()
                currentPasswordInputLayout.inputParentLayout.hideError()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Mirrors the watcher above for the new-password field and clears only its own error.
        newPasswordInputLayout.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonState()
                newPasswordInputLayout.inputParentLayout.hideError()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initViewModel() {
        setupObservers(changePasswordViewModel)

        // phrasesObserver is this fragment's override of the base property, so phrase maps from
        // the view model land in the views bound below.
        changePasswordViewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        changePasswordViewModel.changePasswordLiveData.observe(
            viewLifecycleOwner,
            changePasswordSuccessObserver
        )
        changePasswordViewModel.changePasswordErrorLiveData.observe(
            viewLifecycleOwner,
            changePasswordErrorObserver
        )
    }

    /**
     * These keys must match the ones phrasesObserver reads. "change_password" is requested once
     * but used twice there, for the title and for the button.
     */
    private fun initPhrases() {
        changePasswordViewModel.getPhrases(
            listOf(
                "my_settings",
                "change_password",
                "enter_current_password",
                "enter_new_password"
            )
        )
    }

    /**
     * isNullOrEmpty treats a null Editable as empty. For example, current "abc" with new ""
     * disables the button, and it re-enables once both hold at least one character.
     */
    private fun checkButtonState() = with(binding) {
        changePasswordButton.isEnabled =
            !currentPasswordInputLayout.input.text.isNullOrEmpty() && !newPasswordInputLayout.input.text.isNullOrEmpty()
    }

    /*Observers*/

    override val phrasesObserver = Observer<HashMap<String, String>> {
        it.setPhraseOnText("my_settings", binding.toolbarLayout.titleAndButtonTextView)
        it.setPhraseOnText("change_password", binding.changePasswordTitleTextView)
        it.setPhraseOnHint(
            "enter_current_password",
            binding.currentPasswordInputLayout.inputParentLayout
        )
        it.setPhraseOnHint(
            "enter_new_password",
            binding.newPasswordInputLayout.inputParentLayout
        )
        it.setPhraseOnText("change_password", binding.changePasswordButton)
    }

    /**
     * Inside lifecycleScope, the response's detail key is turned into text and shown first, and
     * only then is the screen closed.
     */
    private val changePasswordSuccessObserver = Observer<ChangePasswordResponse> {
        lifecycleScope.launch {
            onMessage(changePasswordViewModel.getErrorByKey(it.detail))
            closeFragment()
        }
    }

    /**
     * Each null part of the error is skipped. When a field carries several keys, only the first is
     * translated and shown under that input. A detail key goes to the general error message
     * instead.
     */
    private val changePasswordErrorObserver = Observer<ChangePasswordError> {
        lifecycleScope.launch {
            it.currentPassword?.let { value ->
                binding.currentPasswordInputLayout.inputParentLayout.showError(
                    changePasswordViewModel.getErrorByKey(value.first())
                )
            }
            it.newPassword?.let { value ->
                binding.newPasswordInputLayout.inputParentLayout.showError(
                    changePasswordViewModel.getErrorByKey(value.first())
                )
            }
            it.detail?.let { detail ->
                onErrorMessage(changePasswordViewModel.getErrorByKey(detail))
            }
        }
    }

    /*Observers*/

    companion object {
        /**
         * Builds a fresh fragment with no arguments, since all of its data comes from the view
         * model.
         */
        fun getInstance() = ChangePasswordFragment()
    }
}
