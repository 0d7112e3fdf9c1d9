/*
 * Shows bank details, with the text passed in as its title. The hint key is null, so no field
 * shows. The button asks the shared CreateLoanViewModel to create the loan.
 */
package mvg.dragonmoney.app.presentation.ui.create_loan

import android.os.Bundle
import android.view.View
import mvg.dragonmoney.app.presentation.ui.SimpleScreenFragment
import mvg.dragonmoney.app.presentation.viewModels.CreateLoanViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DetailBankFragment : SimpleScreenFragment("bank_details", null, null, "get_money") {

    override val viewModel: CreateLoanViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set directly, because titleKey is null and the phrase observer leaves the title alone.
        // requireArguments throws if the fragment was not made through getInstance.
        binding.titleTextView.text = requireArguments().getString(DESCRIPTION)
    }

    override fun onSubmit(text: String) {
        // The field is hidden, so the submitted text is ignored.
        viewModel.createLoan()
    }

    companion object {
        private const val DESCRIPTION = "description"

        fun getInstance(description: String) = DetailBankFragment().apply {
            arguments = Bundle().apply { putString(DESCRIPTION, description) }
        }
    }
}
