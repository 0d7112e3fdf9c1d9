/*
 * Settings screen listing the change-password and email rows, each opening its screen on the back
 * stack. Labels come as phrases: onViewCreated observes the phrase LiveData, then asks for the
 * title key plus every row key. Each delivered map sets the toolbar title and rebuilds the list
 * adapter.
 */
package mvg.dragonmoney.app.presentation.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.FragmentListBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.ui.settings.changePassword.ChangePasswordFragment
import mvg.dragonmoney.app.presentation.ui.settings.myEmail.EmailVerifyFrom
import mvg.dragonmoney.app.presentation.ui.settings.myEmail.MyEmailFragment
import mvg.dragonmoney.app.presentation.viewModels.MainViewModel
import mvg.dragonmoney.app.shared.TextListAdapter
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import mvg.dragonmoney.app.shared.openFragment
import mvg.dragonmoney.app.shared.setupToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {

    private val mainViewModel: MainViewModel by viewModel()
    /**
     * Each row pairs a phrase key with a factory, so a tap builds a new fragment rather than
     * reusing an old one.
     */
    private val rows: List<Pair<String, () -> Fragment>> = listOf(
        "change_password" to { ChangePasswordFragment.getInstance() },
        "my_email" to { MyEmailFragment.getInstance(EmailVerifyFrom.SETTINGS) }
    )

    override val phrasesObserver = Observer<HashMap<String, String>> { phrases ->
        phrases.setPhraseOnText("my_settings", binding.toolbarLayout.titleAndButtonTextView)
        // A row whose key has no phrase shows the key itself as its label.
        binding.recyclerView.adapter = TextListAdapter(rows, { phrases[it.first] ?: it.first }) {
            openFragment(it.second(), addToBackStack = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbarLayout)
        setupObservers(mainViewModel)
        mainViewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        // This requests ["my_settings", "change_password", "my_email"], and the observer attached
        // above receives the answer.
        mainViewModel.getPhrases(listOf("my_settings") + rows.map { it.first })
    }

    companion object {
        fun getInstance() = SettingsFragment()
    }
}
