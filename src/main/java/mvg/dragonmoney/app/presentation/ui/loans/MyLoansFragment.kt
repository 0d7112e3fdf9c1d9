/*
 * Lists the user's loans under a my_loans toolbar title. Observers are registered first and then
 * phrases and loans are requested, so both answers reach the screen. Each loan shows as amount,
 * status and term date.
 */
package mvg.dragonmoney.app.presentation.ui.loans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.FragmentListBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.viewModels.MainViewModel
import mvg.dragonmoney.app.shared.TextListAdapter
import mvg.dragonmoney.app.shared.convertToDate
import mvg.dragonmoney.app.shared.convertToDecimalAmount
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import mvg.dragonmoney.app.shared.setupToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyLoansFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {

    /**
     * Scoped to this fragment, not shared with the activity.
     */
    private val mainViewModel: MainViewModel by viewModel()

    override val phrasesObserver = Observer<HashMap<String, String>> {
        it.setPhraseOnText("my_loans", binding.toolbarLayout.titleAndButtonTextView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbarLayout)
        // Wires loading and errors before any request starts.
        setupObservers(mainViewModel)
        mainViewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        // Each new list replaces the adapter.
        mainViewModel.loansLiveData.observe(viewLifecycleOwner) { loans ->
            binding.recyclerView.adapter = TextListAdapter(loans, {
                "${it.amount.convertToDecimalAmount()}, ${it.status.name.lowercase()}, ${convertToDate(it.termDate)}"
            })
        }
        mainViewModel.getPhrases(listOf("my_loans"))
        mainViewModel.getLoans()
    }

    companion object {
        fun getInstance() = MyLoansFragment()
    }
}
