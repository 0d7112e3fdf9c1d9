package mvg.dragonmoney.app.presentation.ui.userProfile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.FragmentListBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.presentation.viewModels.MainViewModel
import mvg.dragonmoney.app.shared.TextListAdapter
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import mvg.dragonmoney.app.shared.openFragment
import mvg.dragonmoney.app.shared.setupToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserProfileFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {

    private val mainViewModel: MainViewModel by viewModel()

    override val phrasesObserver = Observer<HashMap<String, String>> { phrases ->
        phrases.setPhraseOnText("my_profile", binding.toolbarLayout.titleAndButtonTextView)
        binding.recyclerView.adapter = TextListAdapter(listOf(phrases["my_info"] ?: "my_info"), { it }) {
            openFragment(MyInfoFragment.getInstance(InfoFrom.MY_INFO), addToBackStack = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbarLayout)
        setupObservers(mainViewModel)
        mainViewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        mainViewModel.getPhrases(listOf("my_profile", "my_info"))
    }

    companion object {
        fun getInstance() = UserProfileFragment()
    }
}
