/*
 * Holds loan creation state: the chosen amount and term, the email for a bank ticket and the
 * add-card response. Each request posts a one-off event when it completes, and createLoan sends
 * the amount and term set earlier.
 */
package mvg.dragonmoney.app.presentation.viewModels

import androidx.lifecycle.LiveData
import mvg.dragonmoney.app.data.api.BaseLoansApi
import mvg.dragonmoney.app.data.api.CashApi
import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.models.http.AddCardResponse
import mvg.dragonmoney.app.data.models.http.CreateLoanModel
import mvg.dragonmoney.app.data.models.http.CreateLoanResponseModel
import mvg.dragonmoney.app.data.models.http.UserModel
import mvg.dragonmoney.app.models.BankModel
import mvg.dragonmoney.app.presentation.root.BaseViewModel
import mvg.dragonmoney.app.presentation.root.EventLiveData
import mvg.dragonmoney.app.presentation.ui.create_loan.ActiveUserType

class CreateLoanViewModel(
    private val userApi: UserApi,
    private val loansApi: BaseLoansApi,
    private val cashApi: CashApi
) : BaseViewModel() {

    /**
     * Kept as text and parsed only in createLoan.
     */
    private var selectedAmount = ""
    private var selectedTerm = ""
    var email: String? = null
    /**
     * Set by startAddCardProcess before its event fires, so observers can read it at that point.
     */
    var addCardResponse: AddCardResponse? = null
        private set

    private val activeUserLiveData = EventLiveData<ActiveUserType>()
    val createLoanSuccessLiveData = EventLiveData<CreateLoanResponseModel>()
    val startAddCardProcessLiveData = EventLiveData<Unit>()
    val ticketRequestLiveData = EventLiveData<Unit>()

    fun setSelectedAmount(amount: String) {
        selectedAmount = amount
    }

    fun setSelectedTerm(term: String) {
        selectedTerm = term
    }

    /**
     * Exposed read-only, so only getUserData sets the value.
     */
    fun isPhoneOrEmailActive(): LiveData<ActiveUserType> = activeUserLiveData

    fun getUserData() = request({ userApi.getUser() }) { user ->
        activeUserLiveData.value = when {
            user.isPhoneVerified && user.isEmailVerified -> ActiveUserType.BOTH
            user.isEmailVerified -> ActiveUserType.PHONE
            user.isPhoneVerified -> ActiveUserType.EMAIL
            else -> ActiveUserType.NONE
        }
    }

    /**
     * Sends the edited user and ignores the result.
     */
    fun updateFromAdditional(user: UserModel) = request({ userApi.updateUser(user) }) {}

    fun startAddCardProcess() = request({ cashApi.startAddCardProcess() }) {
        addCardResponse = it
        startAddCardProcessLiveData.value = Unit
    }

    /**
     * With a null bank nothing is sent.
     */
    fun submitBankTicket(bank: BankModel?) = bank?.let {
        request({ cashApi.requestBankTicket(it.id, email) }) { ticketRequestLiveData.value = Unit }
    }

    fun createLoan() = request({
        // selectedAmount must hold a whole number by this point, since toLong throws on any other
        // text, including the initial empty one.
        loansApi.createLoans(CreateLoanModel(selectedAmount.toLong(), selectedTerm))
    }) { createLoanSuccessLiveData.value = it }
}
