/*
 * Gives the shared base for one-field screens. A subclass supplies the phrase keys, a view model
 * and onSubmit. onViewCreated sets up the toolbar and hides the field when no hint key is given.
 * It then observes the view model and asks for every non-null key's phrase in one request. The
 * button passes the trimmed field text to onSubmit.
 */
package mvg.dragonmoney.app.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.FragmentSimpleBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.root.BaseViewModel
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import mvg.dragonmoney.app.shared.setSingleOnClickListener
import mvg.dragonmoney.app.shared.setupToolbar

/**
 * A small screen on the shared simple layout: a title, one field and one button, named by the
 * given phrase keys; a null key leaves its view as it is, and without a hint there is no field.
 */
abstract class SimpleScreenFragment(
    private val toolbarKey: String,
    private val titleKey: String?,
    private val hintKey: String?,
    private val buttonKey: String
) : BaseFragment<FragmentSimpleBinding>(R.layout.fragment_simple) {

    /**
     * Read in onViewCreated, so a subclass's delegate must resolve by then.
     */
    protected abstract val viewModel: BaseViewModel

    protected abstract fun onSubmit(text: String)

    /**
     * Called each time phrasesFlow posts, so the texts follow any later phrase reload.
     */
    override val phrasesObserver = Observer<HashMap<String, String>> { phrases ->
        with(binding) {
            phrases.setPhraseOnText(toolbarKey, toolbarLayout.titleAndButtonTextView)
            titleKey?.let { phrases.setPhraseOnText(it, titleTextView) }
            hintKey?.let { phrases.setPhraseOnHint(it, inputLayout.inputParentLayout) }
            phrases.setPhraseOnText(buttonKey, submitButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbarLayout)
        // This follows only hintKey. titleKey being null leaves the title view visible as laid
        // out.
        binding.inputLayout.root.isVisible = hintKey != null
        // Errors, loading and messages from the view model are routed to this screen by the base
        // fragment.
        setupObservers(viewModel)
        viewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        // Null keys are dropped, so ("bank_details", null, null, "get_money") sends just
        // "bank_details,get_money".
        viewModel.getPhrases(listOfNotNull(toolbarKey, titleKey, hintKey, buttonKey))
        binding.submitButton.setSingleOnClickListener {
            // The text is trimmed, so input of only spaces reaches onSubmit as an empty string.
            onSubmit(binding.inputLayout.input.text.toString().trim())
        }
    }
}
