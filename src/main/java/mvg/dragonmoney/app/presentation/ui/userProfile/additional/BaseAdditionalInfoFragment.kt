/*
 * Drives a profile screen where the user fills in gender, date of birth and the extra sections
 * (address, work, bank account) shown in a RecyclerView. The launch mode comes from the arguments
 * in onAttach, and onViewCreated then starts a chain of callbacks. Phrases load first, and their
 * observer builds the adapter and requests the user. The user observer fills the two fixed fields
 * and asks the view model for section items, which are then submitted to the adapter. Pickers
 * write choices into the local userModel copy. Update errors and loan-creation results come back
 * through LiveData and are shown as field errors or a result dialog.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile.additional

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.models.http.AddressUpdateError
import mvg.dragonmoney.app.data.models.http.CreateLoanResponseModel
import mvg.dragonmoney.app.data.models.http.GenderType
import mvg.dragonmoney.app.data.models.http.PayAccountUpdateError
import mvg.dragonmoney.app.data.models.http.UserModel
import mvg.dragonmoney.app.data.models.http.UserUpdateError
import mvg.dragonmoney.app.data.models.http.WorkUpdateError
import mvg.dragonmoney.app.databinding.FragmentAdditionalInfoBinding
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.models.BankModel
import mvg.dragonmoney.app.models.CityModel
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.dialogs.BanksPickerBottomSheetDialog
import mvg.dragonmoney.app.presentation.ui.dialogs.GenderPickerBottomSheetDialog
import mvg.dragonmoney.app.presentation.ui.dialogs.cities_picker_dialog.CitiesPickerBottomSheetDialog
import mvg.dragonmoney.app.presentation.ui.dialogs.create_loan_dialog.LoanNotifyDialog
import mvg.dragonmoney.app.presentation.ui.dialogs.create_loan_dialog.LoanNotifyDialogType
import mvg.dragonmoney.app.presentation.ui.loans.LoanStatusType
import mvg.dragonmoney.app.presentation.viewModels.CreateLoanViewModel
import mvg.dragonmoney.app.presentation.viewModels.UserProfileViewModel
import mvg.dragonmoney.app.shared.convertBirthDayFormatToCal
import mvg.dragonmoney.app.shared.convertToBirthDayFormat
import mvg.dragonmoney.app.shared.convertToDate
import mvg.dragonmoney.app.shared.disableContent
import mvg.dragonmoney.app.shared.setSingleOnClickListener
import mvg.dragonmoney.app.shared.setupToolbar
import mvg.dragonmoney.app.shared.core.setPhraseOnHint
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

open class BaseAdditionalInfoFragment :
    BaseFragment<FragmentAdditionalInfoBinding>(R.layout.fragment_additional_info),
    AdditionalAdapterListener,
    LoanNotifyDialog.LoanNotifyDialogListener {

    companion object {
        private const val INFO_FROM = "info_from"

        /**
         * The InfoFrom put into the arguments here is required later: onAttach reads it with
         * requireArguments and requireNotNull, so a fragment created without this factory fails on
         * attach.
         */
        fun getInstance(infoFrom: InfoFrom): BaseAdditionalInfoFragment {
            val baseAdditionalInfoFragment = BaseAdditionalInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable(INFO_FROM, infoFrom)
            baseAdditionalInfoFragment.arguments = bundle
            return baseAdditionalInfoFragment
        }
    }

    /**
     * Scoped to this fragment by Koin's viewModel(), while createLoanViewModel comes from
     * sharedViewModel() and is shared with the host activity and its other fragments.
     */
    protected val userProfileViewModel: UserProfileViewModel by viewModel()
    protected val createLoanViewModel: CreateLoanViewModel by sharedViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val infoFrom = requireArguments().getParcelable<InfoFrom>(INFO_FROM)
        this.infoFrom = requireNotNull(infoFrom)

        // The toolbar phrase key depends on the mode and must be set here, before onViewCreated,
        // because initPhrases and phrasesObserver both read it.
        toolbarPhrase = when (this.infoFrom) {
            InfoFrom.MY_INFO -> "my_info"
            InfoFrom.GET_MONEY -> "my_photos"
        }
    }

    /**
     * toolbarPhrase and infoFrom are set in onAttach; userModel is set only by userObserver, and
     * additionalAdapter only by phrasesObserver.
     */
    protected lateinit var toolbarPhrase: String
    protected lateinit var infoFrom: InfoFrom
    protected lateinit var userModel: UserModel

    protected lateinit var additionalAdapter: AdditionalAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewModel()
        initPhrases()
    }

    private fun initPhrases() {
        // Keys are requested in one batch; phrasesObserver reads only the toolbar, title, sex,
        // date and submit keys directly and passes the whole map to the adapter for the section
        // labels.
        userProfileViewModel.getPhrases(
            listOf(
                toolbarPhrase,
                "additional_information",
                "the_probability_of_getting_loan",
                "sex",
                "date_of_birth",
                "submit",
                "state",
                "city_district_town",
                "passport_info",
                "registration_address",
                "address_of_residence",
                "address_of_registration_is_same",
                "street",
                "number",
                "place_of_birth",
                "date_of_issue",
                "work",
                "company_name",
                "company_address",
                "profession_position",
                "monthly_salary_pension",
                "experience",
                "sp_self_employed",
                "bank_account",
                "bank_name",
                "bank_details"
            )
        )
    }

    protected open fun initViewModel() {
        userProfileViewModel.run {
            setupObservers(this)
            phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
            userFlow.observe(viewLifecycleOwner, userObserver)
            userAdditionalItemsLiveData.observe(viewLifecycleOwner, userAdditionalItemsObserver)
            userUpdateLiveData.observe(viewLifecycleOwner, userUpdateObserver)
            userUpdateErrorLiveData.observe(viewLifecycleOwner, userUpdateErrorObserver)
        }
        // Loan results arrive on the activity-shared view model, so a loan created from this
        // screen's flow opens the result dialog here.
        createLoanViewModel.run {
            createLoanSuccessLiveData.observe(viewLifecycleOwner, createLoanObserver)
        }
    }

    protected open fun initView() {
        setupKeyboardVisibilityEvent()

        setupToolbar(binding.toolbarLayout, menuRes = R.menu.chat_menu)

        // Typing is disabled on the sex and birthday inputs, and an overlay catches taps to open
        // pickers instead, so both values can only come from dialogs.
        with(binding.sexInputLayout) {
            disableContent(input)
            clickableContent.visibility = View.VISIBLE
            clickableContent.setSingleOnClickListener {
                // Like the birthday field, a tap before userObserver has run is ignored, because
                // openGenderDialog copies userModel.
                if (::userModel.isInitialized) openGenderDialog()
            }
        }
        with(binding.birthDayInputLayout) {
            disableContent(input)
            clickableContent.visibility = View.VISIBLE
            clickableContent.setSingleOnClickListener {
                // A tap before userObserver has set userModel is ignored. The picked date is kept
                // only in the local copy and shown in the field.
                if (::userModel.isInitialized) openDatePickerDialog {
                    userModel = userModel.copy(dateOfBirth = it)
                    setDateOfBirth(it)
                }
            }
        }
    }

    // Shows an error on the first empty required field and returns false
    protected fun requiredInputsFilled(): Boolean {
        // Fetched once before the scan; the same message is placed on whichever field fails first.
        val requiredErrorMsg = runBlocking {
            createLoanViewModel.getErrorByKey("this_field_is_required")
        }

        val items = additionalAdapter.currentList
        // Items are checked in list order, and the method returns on the first gap. If an address
        // item has an empty street, only streetError is set, and the work and bank items are not
        // checked. Item types other than these three are not checked.
        items.forEach { additionalInfoModel ->

            when (additionalInfoModel) {
                is AdditionalInfoModel.AddressUiModel -> {

                    if (additionalInfoModel.street.isNullOrEmpty()) {
                        val error = AddressUpdateError(streetError = listOf(requiredErrorMsg))
                        additionalAdapter.setAddressError(error)
                        return false
                    }
                    if (additionalInfoModel.locality.isNullOrEmpty()) {
                        val error = AddressUpdateError(locationError = listOf(requiredErrorMsg))
                        additionalAdapter.setAddressError(error)
                        return false
                    }
                }
                is AdditionalInfoModel.PayAccountUIModel -> {

                    if (additionalInfoModel.accountNumber.isNullOrEmpty()) {
                        val error = PayAccountUpdateError(accountNumber = listOf(requiredErrorMsg))
                        additionalAdapter.setPayAccountError(error)
                        return false
                    }
                    if (additionalInfoModel.bankName.isNullOrEmpty()) {
                        val error = PayAccountUpdateError(bankName = listOf(requiredErrorMsg))
                        additionalAdapter.setPayAccountError(error)
                        return false
                    }
                }
                is AdditionalInfoModel.WorkUiModel -> {

                    if (additionalInfoModel.name.isNullOrEmpty()) {
                        val error = WorkUpdateError(nameError = listOf(requiredErrorMsg))
                        additionalAdapter.setWorkError(error)
                        return false
                    }
                    if (additionalInfoModel.address.isNullOrEmpty()) {
                        val error = WorkUpdateError(addressError = listOf(requiredErrorMsg))
                        additionalAdapter.setWorkError(error)
                        return false
                    }
                    if (additionalInfoModel.profession.isNullOrEmpty()) {
                        val error = WorkUpdateError(professionError = listOf(requiredErrorMsg))
                        additionalAdapter.setWorkError(error)
                        return false
                    }
                    // Wages is the only check against null alone, since it is not compared to an
                    // empty string like the text fields.
                    if (additionalInfoModel.wages == null) {
                        val error = WorkUpdateError(wagesError = listOf(requiredErrorMsg))
                        additionalAdapter.setWorkError(error)
                        return false
                    }
                }
            }
        }

        return true
    }

    override val phrasesObserver: Observer<HashMap<String, String>> =
        Observer { phrases: HashMap<String, String> ->
            with(binding) {
                phrases.setPhraseOnText(toolbarPhrase, toolbarLayout.titleAndButtonTextView)
                phrases.setPhraseOnText("additional_information", titleTextView)
                phrases.setPhraseOnHint("sex", sexInputLayout.inputParentLayout)
                phrases.setPhraseOnHint("date_of_birth", birthDayInputLayout.inputParentLayout)
                phrases.setPhraseOnText("submit", submitButton)
            }

            // The adapter is rebuilt with the phrase map every time phrases arrive, and the user
            // is fetched only after that, so userAdditionalItemsObserver always has an adapter to
            // submit to.
            initAdapter(phrases)
            userProfileViewModel.getUser()
        }

    protected val userObserver: Observer<UserModel> =
        Observer { userModel: UserModel ->
            this.userModel = userModel
            // Gender and date are shown only when present; null values leave the fields as they
            // are. bindAdditionalItems gets true only in GET_MONEY mode.
            userModel.gender?.let { setGenderValue(it) }
            userModel.dateOfBirth?.let { setDateOfBirth(it) }
            userProfileViewModel.bindAdditionalItems(infoFrom == InfoFrom.GET_MONEY, userModel)
        }

    protected val userAdditionalItemsObserver: Observer<List<AdditionalInfoModel>> =
        Observer { items ->
            additionalAdapter.submitList(items)
        }

    /**
     * Only NEED_VERIFICATION and SUCCESS cause a visible reaction; any other result is ignored.
     */
    protected val userUpdateObserver: Observer<UserProfileViewModel.UpdateUserResult> =
        Observer { result ->
            when (result) {
                UserProfileViewModel.UpdateUserResult.NEED_VERIFICATION -> onMessage("Need verification")
                UserProfileViewModel.UpdateUserResult.SUCCESS -> closeFragment()
                else -> Unit
            }
        }

    /**
     * Each section error is forwarded only if that section is non-null, so a response carrying
     * just a work error leaves the address and bank fields untouched.
     */
    protected val userUpdateErrorObserver: Observer<UserUpdateError> =
        Observer { userUpdateError ->
            lifecycleScope.launch {
                userUpdateError.address?.let { additionalAdapter.setAddressError(it) }
                userUpdateError.work?.let { additionalAdapter.setWorkError(it) }
                userUpdateError.payAccount?.let { additionalAdapter.setPayAccountError(it) }
            }
        }

    private val createLoanObserver: Observer<CreateLoanResponseModel> =
        Observer { createLoanResponseModel ->
            createLoanResponseModel ?: return@Observer
            // Four statuses count as approved; every other status, including any added later to
            // LoanStatusType, shows the rejected dialog.
            val loanDialogType = when (createLoanResponseModel.status) {
                LoanStatusType.CURRENT,
                LoanStatusType.PENDING,
                LoanStatusType.NEW,
                LoanStatusType.APPROVE -> LoanNotifyDialogType.APPROVED
                else -> LoanNotifyDialogType.REJECTED
            }
            // The amount is passed as its string form, and termDate is converted to a Date for
            // display.
            val notifyDialog = LoanNotifyDialog.getInstance(
                loanDialogType,
                "${createLoanResponseModel.amount}",
                convertToDate(createLoanResponseModel.termDate)
            )
            // Setting the listener to this fragment routes the dialog's dismissal to onDismiss,
            // which closes the screen.
            notifyDialog.loanNotifyListener = this
            notifyDialog.show(parentFragmentManager, "LoanNotifyDialog")
        }

    private fun initAdapter(phrases: HashMap<String, String>) {
        additionalAdapter = AdditionalAdapter(phrases, this)
        binding.additionalRecyclerView.adapter = additionalAdapter
    }

    /**
     * The label is resolved from the phrase store by the gender's textKey inside a coroutine,
     * because getPhraseSync is called from there. The picker path below instead shows the picked
     * item's name directly.
     */
    protected fun setGenderValue(genderType: GenderType) {
        lifecycleScope.launch {
            val key = genderType.textKey
            val value = userProfileViewModel.getPhraseSync(key)
            binding.sexInputLayout.input.setText(value)
        }
    }

    protected fun openGenderDialog() {
        GenderPickerBottomSheetDialog {
            // The choice updates only the local userModel copy and the visible field; nothing is
            // sent to the server here.
            userModel = userModel.copy(gender = it.type)
            binding.sexInputLayout.input.setText(it.name)
        }.show(parentFragmentManager, "GenderPickerBottomSheetDialog")
    }

    /**
     * Called by the adapter through AdditionalAdapterListener; the picked city goes straight back
     * to the adapter's callback and is not stored here.
     */
    override fun openCitiesDialog(completedListener: (CityModel) -> Unit) {
        CitiesPickerBottomSheetDialog.Builder()
            .listener(completedListener)
            .build()
            .show(parentFragmentManager, CitiesPickerBottomSheetDialog::class.simpleName)
    }

    override fun openDatePickerDialog(completedListener: (String) -> Unit) {
        // The picker opens on the stored birth date if there is one and otherwise on today. It
        // reads userModel, so callers must make sure it is initialized, as the birthday click
        // handler does.
        val birthDayCalendar = userModel.dateOfBirth?.let { convertBirthDayFormatToCal(it) }
            ?: Calendar.getInstance()

        DatePickerDialog(
            requireContext(),
            R.style.SpinnerDatePickerDialog,
            { _, year, month, dayOfMonth ->
                completedListener(
                    convertToBirthDayFormat(
                        day = dayOfMonth,
                        month = month,
                        year = year
                    )
                )
            },
            birthDayCalendar.get(Calendar.YEAR),
            birthDayCalendar.get(Calendar.MONTH),
            birthDayCalendar.get(Calendar.DAY_OF_MONTH)
        ).run {
            // Capping the picker at the current time keeps future birth dates from being chosen.
            datePicker.maxDate = Date().time
            show()
        }
    }

    /**
     * Like the cities picker, the bank choice goes straight back to the adapter's callback.
     */
    override fun openBanksDialog(completedListener: (BankModel) -> Unit) {
        BanksPickerBottomSheetDialog(completedListener)
            .show(parentFragmentManager, "BanksPickerBottomSheetDialog")
    }

    protected fun setDateOfBirth(dateOfBirth: String) {
        binding.birthDayInputLayout.input.setText(dateOfBirth)
    }

    /**
     * Called through loanNotifyListener when the loan result dialog is dismissed, so closing
     * follows every approved or rejected result.
     */
    override fun onDismiss() {
        closeFragment(4)
    }
}
