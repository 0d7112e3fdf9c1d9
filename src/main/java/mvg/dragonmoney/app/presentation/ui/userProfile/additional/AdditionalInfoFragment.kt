/*
 * Builds the screen where a user fills in additional profile details and, when it is reached from
 * loan creation, moves on to a bank-card or bank-ticket step. BaseAdditionalInfoFragment supplies
 * the binding, the adapter, userModel, infoFrom and both view models. The bank picked in the
 * picker dialog is kept in bankModel, and the submit button branches on it. A bank with no
 * statement id starts the add-card flow, an allowed ticket request submits a ticket, and otherwise
 * the bank detail screen opens. LiveData events from the view model drive navigation to the
 * PayStack web view and the bank detail screen.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile.additional

import android.os.Bundle
import androidx.lifecycle.Observer
import mvg.dragonmoney.app.data.models.http.CreateLoanResponseModel
import mvg.dragonmoney.app.models.BankModel
import mvg.dragonmoney.app.presentation.ui.create_loan.DetailBankFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.create_loan.PayStackWebViewFragment
import mvg.dragonmoney.app.presentation.ui.dialogs.BanksPickerBottomSheetDialog
import mvg.dragonmoney.app.presentation.ui.dialogs.create_loan_dialog.LoanNotifyDialog
import mvg.dragonmoney.app.presentation.ui.dialogs.create_loan_dialog.LoanNotifyDialogType
import mvg.dragonmoney.app.presentation.ui.loans.LoanStatusType
import mvg.dragonmoney.app.shared.convertToDate
import mvg.dragonmoney.app.shared.forWhileDisable
import mvg.dragonmoney.app.shared.openFragment

class AdditionalInfoFragment : BaseAdditionalInfoFragment() {

    /**
     * Set only by the picker in openBanksDialog, so it stays null until the user picks a bank, and
     * a null value sends submit down the add-card branch.
     */
    var bankModel: BankModel? = null

    /**
     * Runs on each startAddCardProcessLiveData event and adds the PayStack web view to the back
     * stack, so Back returns to this screen.
     */
    private val startAddCardProcessObserver = Observer<Unit> {
        openFragment(
            fragmentToOpen = PayStackWebViewFragment.getInstance(),
            addToBackStack = true,
        )
    }

    /**
     * Opens the bank detail screen with the selected bank's description, and does nothing if no
     * bank has been picked.
     */
    private val ticketRequestObserver = Observer<Unit> {
        bankModel?.let {
            openFragment(
                fragmentToOpen = DetailBankFragment.getInstance(it.description),
                addToBackStack = true,
            )
        }
    }

    private val createLoanObserver = Observer<CreateLoanResponseModel> {
        it?.let {
            // CURRENT, PENDING, NEW and APPROVE all show the approved dialog, and any other status
            // shows REJECTED.
            val dialogType = when (it.status) {
                LoanStatusType.CURRENT -> LoanNotifyDialogType.APPROVED
                LoanStatusType.PENDING -> LoanNotifyDialogType.APPROVED
                LoanStatusType.NEW -> LoanNotifyDialogType.APPROVED
                LoanStatusType.APPROVE -> LoanNotifyDialogType.APPROVED
                else -> LoanNotifyDialogType.REJECTED
            }
            LoanNotifyDialog.getInstance(
                loanNotifyDialogType = dialogType,
                correctAmount = it.amount.toString(),
                date = convertToDate(it.termDate)
            ).apply {
                // Registers this fragment as the dialog's listener so that the dialog's callbacks
                // land here.
                loanNotifyListener = this@AdditionalInfoFragment
                show(parentFragmentManager, "LoanNotifyDialog")
            }

        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are added again in the next view's lifecycle.
        createLoanViewModel.startAddCardProcessLiveData.observe(
            viewLifecycleOwner,
            startAddCardProcessObserver
        )

        createLoanViewModel.ticketRequestLiveData.observe(
            viewLifecycleOwner,
            ticketRequestObserver
        )

    }

    override fun initView() {
        super.initView()
        binding.submitButton.apply {
            setOnClickListener {
                forWhileDisable(it)
                if (requiredInputsFilled()) {

                    // Runs before either branch sends userModel, so whatever the adapter does to
                    // the model is included in the update.
                    additionalAdapter.bindUserModelForUpdated(userModel)

                    // MY_INFO only saves the profile, and every other origin is treated as the
                    // loan flow and goes on to the card or bank step.
                    when (infoFrom) {
                        InfoFrom.MY_INFO -> {
                            userProfileViewModel.updateUserAdditionalInfo(userModel)
                        }
                        else -> {
                            createLoanViewModel.updateFromAdditional(userModel)
                            createLoanViewModel.email = userModel.email

                            // THIS IS FOR CHECK IF CARD ADDED BEFORE
                            if (bankModel?.mystatementId == null) {
                                // A null bankModel also lands here because the safe call yields
                                // null, and startAddCardProcessObserver opens PayStack when
                                // startAddCardProcessLiveData emits.
                                createLoanViewModel.startAddCardProcess()
                            } else {
                                if (bankModel?.allowTicketRequest == true) {
                                    // Navigation in this branch is left to ticketRequestObserver
                                    // on ticketRequestLiveData, while the else branch opens the
                                    // detail screen directly.
                                    createLoanViewModel.submitBankTicket(bankModel)
                                } else {
                                    bankModel?.let {
                                        openFragment(
                                            fragmentToOpen = DetailBankFragment.getInstance(it.description),
                                            addToBackStack = true,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun openBanksDialog(completedListener: (BankModel) -> Unit) {
        BanksPickerBottomSheetDialog({
            // Stores the picked bank for the submit branches before passing it to the caller, such
            // as the pay-account row filling in its bank name.
            bankModel = it
            completedListener(it)
        }).show(parentFragmentManager, "BanksPickerBottomSheetDialog")
    }

    companion object {

        private const val INFO_FROM = "info_from"

        /**
         * Stores the origin as a Parcelable argument under INFO_FROM, so it is kept with the
         * fragment's arguments when the fragment is recreated.
         */
        fun getInstance(infoFrom: InfoFrom) = AdditionalInfoFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(INFO_FROM, infoFrom)
            arguments = bundle
        }

    }

    override fun onDismiss() {
        closeFragment(5)
    }

}
