/*
 * Runs the main screen of a loan app: a loan calculator with amount and term seek bars, navigation
 * cards, a notification badge and an in-app update check. onViewCreated wires the views, attaches
 * observers to MainViewModel and the activity-shared CreateLoanViewModel, then asks for phrases
 * and settings. initializerMainPageObserver stores the limits, steps and presets from the returned
 * map and calls submitAppSettings, which sizes the seek bars and applies the red preset. Moving a
 * bar recomputes selectedAmount or selectedTerm, and releasing it requests the repayment total.
 * The get-money button hands the selection to CreateLoanViewModel, and the active-contact type
 * observed from it decides which screen opens next.
 */
package mvg.dragonmoney.app.presentation.ui.main.fragments

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.content.BroadcastReceiver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.runBlocking
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.models.http.UserModel
import mvg.dragonmoney.app.databinding.FragmentMainBinding
import mvg.dragonmoney.app.presentation.root.BaseFragment
import mvg.dragonmoney.app.presentation.ui.auth.phone.PhoneFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.ActiveUserType
import mvg.dragonmoney.app.presentation.ui.create_loan.InfoFrom
import mvg.dragonmoney.app.presentation.ui.loans.MyLoansFragment
import mvg.dragonmoney.app.presentation.ui.notification.NotificationCenterFragment
import mvg.dragonmoney.app.presentation.ui.settings.SettingsFragment
import mvg.dragonmoney.app.presentation.ui.settings.myEmail.EmailVerifyFrom
import mvg.dragonmoney.app.presentation.ui.settings.myEmail.MyEmailFragment
import mvg.dragonmoney.app.presentation.ui.userProfile.UserProfileFragment
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.presentation.viewModels.CreateLoanViewModel
import mvg.dragonmoney.app.presentation.viewModels.MainViewModel
import mvg.dragonmoney.app.shared.calculateDate
import mvg.dragonmoney.app.shared.calculateDateForServer
import mvg.dragonmoney.app.shared.convertToDecimalAmount
import mvg.dragonmoney.app.shared.forWhileDisable
import mvg.dragonmoney.app.shared.openFragment
import mvg.dragonmoney.app.shared.setupToolbar
import mvg.dragonmoney.app.shared.core.setAmountOnText
import mvg.dragonmoney.app.shared.core.setPhraseOnText
import mvg.dragonmoney.app.shared.core.setTermOnText
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseFragment<FragmentMainBinding>(R.layout.fragment_main) {

    /**
     * Scoped to this fragment, unlike createLoanViewModel, which Koin's sharedViewModel scopes to
     * the host activity so other fragments in that activity see the same amount and term.
     */
    private val mainViewModel: MainViewModel by viewModel()
    private val createLoanViewModel by sharedViewModel<CreateLoanViewModel>()

    private var freeDays = 0

    /**
     * Loan length in days, always minTerm plus a whole number of term steps, because only
     * updateCalculatedTermText assigns it from the seek bar position.
     */
    internal var selectedTerm = 0
    /**
     * Loan amount, always minAmount plus a whole number of amount steps, because only
     * updateCalculatedAmountText assigns it from the seek bar position.
     */
    internal var selectedAmount = 0L

    /**
     * Formatted repayment date for selectedTerm, kept so the percent response can be shown with
     * the date that matches the term.
     */
    private var termFormatText = ""
    /**
     * Amount per seek bar tick; it stays 0 until settings arrive and must be nonzero before
     * submitAppSettings runs, since the seek bar maximum and both presets divide by it.
     */
    private var stepProgressCalcAmount: Long = 0
    /**
     * Days per seek bar tick, with the same nonzero precondition as stepProgressCalcAmount,
     * because the term maximum and presets divide by it.
     */
    private var stepProgressCalcTerm: Int = 0
    private var maxTerm: Int = 0
    private var minTerm: Int = 0
    private var maxAmount: Long = 0
    private var minAmount: Long = 0
    private var percent: Float = 0f

    /**
     * Term and amount of the first preset button, read from the preset_button1 settings.
     */
    private var termYellowButton = 0
    private var amountYellowButton = 0L

    /**
     * Term and amount of the second preset button, read from the preset_button2 settings; this
     * preset is also applied when the calculator is first set up.
     */
    private var termRedButton = 0
    private var amountRedButton = 0L

    private var currencySymbol = ""
    private var forText = ""
    private var daysText = ""
    private var untilText = ""
    private var yourReturnedText = ""

    /**
     * Created on the first count update and reused, so attach and detach always act on the same
     * badge instance.
     */
    private var badgeDrawable: BadgeDrawable? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Any result other than RESULT_OK, such as a cancelled update,
     * starts checkUpdate again so the immediate update is offered once more.
     */
    val updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                checkUpdate()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are set up before the observers and data requests that fill the views.
        initView()

        initMainViewModel()
        initCreateLoanViewModel()

        // Runs after the observers are attached, so the settings map it requests reaches
        // initializerMainPageObserver.
        initMainPage()
        checkUpdate()
        updateBellCounter()
    }

    private fun updateBellCounter(){
        // Another screen can post the "update_bell_counter" result to make this fragment reload
        // the notification count that drives the badge.
        setFragmentResultListener("update_bell_counter"){_,_ ->
            mainViewModel.getNotification()
        }
    }

    private fun checkUpdate(){
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        // Play Core resolves the update info asynchronously, and the flow starts only when an
        // update is available and the IMMEDIATE type is allowed.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                        val request = IntentSenderRequest.Builder(intent)
                            .setFillInIntent(fillInIntent)
                            .setFlags(flagsValues, flagsMask)
                            .build()
                        updateFlowResultLauncher.launch(request)
                    },
                    123
                )
            }
        }
    }

    private fun initMainPage() {
        // The first list names phrase keys and the second names setting keys; both come back in
        // the single map read by initializerMainPageObserver, where "middle_line" joins the preset
        // labels and "you_return" and "until" frame the result text.
        mainViewModel.initMainPage(
            listOf(
                "get_a_loan",
                "customer_level",
                "set_loan_amount",
                "set_repayment_date",
                "days",
                "for",
                "you_return",
                "until",
                "get_money",
                "the_probability_of_getting_loan",
                "add_my_info",
                "my_info",
                "my_cards",
                "my_loans",
                "my_settings",
                "middle_line"
            ),
            listOf(
                "min_amount",
                "max_amount",
                "percent",
                "min_term",
                "max_term",
                "preset_button1_amount",
                "preset_button1_term",
                "preset_button2_amount",
                "preset_button2_term",
                "currency_symbol",
                "percent_settings",
                "term_step",
                "amount_step",
            )
        )

    }

    private fun initMainViewModel() {
        setupObservers(mainViewModel)
        // phrasesFlow is observed, but this fragment's phrasesObserver does nothing; its phrase
        // texts come from the initializer map.
        mainViewModel.phrasesFlow.observe(viewLifecycleOwner, phrasesObserver)
        mainViewModel.userFlow.observe(viewLifecycleOwner, userObserver)
        mainViewModel.initializerMainPageLiveData.observe(
            viewLifecycleOwner,
            initializerMainPageObserver
        )
        mainViewModel.notificationsLiveData.observe(viewLifecycleOwner, notificationsObserver)
        // Loads the first notification count at once; later reloads come from the fragment result
        // listener and the "push" broadcast.
        mainViewModel.getNotification()
        mainViewModel.sendFCMTokenToServer()
    }

    private fun initCreateLoanViewModel() {
        setupObservers(createLoanViewModel)
        // Each emitted ActiveUserType opens a different screen through
        // isPhoneOrEmailActiveObserver.
        createLoanViewModel.isPhoneOrEmailActive()
            .observe(viewLifecycleOwner, isPhoneOrEmailActiveObserver)
    }

    private fun initView() {
        setupToolbar(
            binding.toolbarLayout,
            menuRes = R.menu.chat_menu,
            isMenuVisible = true,
            isLogoVisible = true,
            onMenuItemClick = {
                when (it.itemId) {
                    R.id.actionSupport -> {
                        // The click handler blocks the main thread until getChatUrl returns, then
                        // hands the URL to any app that handles ACTION_VIEW.
                        val url = runBlocking { mainViewModel.getChatUrl() }
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    R.id.notification_center -> {
                        // Pushed onto the back stack, like every screen opened from here, so Back
                        // returns to the calculator.
                        openFragment(NotificationCenterFragment.getInstance(), addToBackStack = true)
                    }
                }
            },
            isNotificationVisible = true,
        )

        binding.myLoansButtonLayout.apply {
            buttonIcImageView.setImageResource(R.drawable.ic_my_loans)
            cardLayout.setOnClickListener {
                it.forWhileDisable()
                openFragment(MyLoansFragment.getInstance(), addToBackStack = true)
            }
        }

        binding.myInfoButtonLayout.apply {
            buttonIcImageView.setImageResource(R.drawable.ic_my_data)
            cardLayout.setOnClickListener {
                it.forWhileDisable()
                openFragment(UserProfileFragment.getInstance(), addToBackStack = true)
            }
        }

        binding.getMoneyButton.setOnClickListener {
            it.forWhileDisable()
            // The amount is passed as a string and the term as the server date string from
            // calculateDateForServer, before getUserData is called.
            createLoanViewModel.setSelectedAmount(selectedAmount.toString())
            createLoanViewModel.setSelectedTerm(calculateDateForServer(selectedTerm))
            createLoanViewModel.getUserData()
        }

        binding.mySettingsButtonLayout.apply {
            buttonIcImageView.setImageResource(R.drawable.ic_settings)
            cardLayout.setOnClickListener {
                it.forWhileDisable()
                openFragment(SettingsFragment.getInstance(), addToBackStack = true)
            }
        }

        binding.myCardsButtonLayout.apply {
            // The cards entry gets only an icon and a disabled root, with no click listener.
            root.isEnabled = false
            buttonIcImageView.setImageResource(R.drawable.ic_my_cards)
        }
    }

    private fun submitAppSettings() {
        binding.loanCalculatorLayout.apply {
            amountSeekBar.apply {
                setOnSeekBarChangeListener(amountSeekBarListener)
                // The maximum counts steps, not currency. For example, with converted limits of
                // 1000 and 10000 and a step of 500, the max is 18, and positions 0 to 18 map back
                // to 1000 to 10000.
                max = ((maxAmount - minAmount) / stepProgressCalcAmount).toInt()
            }
            termSeekBar.apply {
                setOnSeekBarChangeListener(termSeekBarListener)
                // For a 7 to 30 day range with a 1 day step, the max is 23.
                max = (maxTerm - minTerm) / stepProgressCalcTerm
            }
            // Label reads as amount, the middle_line phrase, term and the days phrase.
            yellowButton.text =
                buildString {
                    append(amountYellowButton.convertToDecimalAmount())
                    append(" ")
                    append(forText)
                    append(" ")
                    append(termYellowButton)
                    append(" ")
                    append(daysText)
                }
            yellowButton.setOnClickListener {
                it.forWhileDisable()
                // Setting progress calls onProgressChanged at once, so selectedAmount and
                // selectedTerm already hold the preset values when the percent request reads them.
                calculateByYellowParam()
                getPercentRequest(selectedAmount.toInt(), selectedTerm)
            }

            redButton.text =
                buildString {
                    append(amountRedButton.convertToDecimalAmount())
                    append(" ")
                    append(forText)
                    append(" ")
                    append(termRedButton)
                    append(" ")
                    append(daysText)
                }
            redButton.setOnClickListener {
                it.forWhileDisable()
                calculateByRedParam()
                getPercentRequest(selectedAmount.toInt(), selectedTerm)
            }
            // The red preset is applied after both maxima are set, so its progress is not clamped
            // to a stale max. An unchanged progress fires no callback, so the texts are refreshed
            // here.
            calculateByRedParam()
            updateCalculatedAmountText()
            updateCalculatedTermText()
            getPercentRequest(selectedAmount.toInt(), selectedTerm)
        }


    }

    private val amountSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        // Updates the shown amount on every move, whether from the user or from code; the server
        // request waits for onStopTrackingTouch so dragging sends only one request.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            updateCalculatedAmountText()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            getPercentRequest(selectedAmount.toInt(), selectedTerm)
        }
    }

    private val termSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            updateCalculatedTermText()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            getPercentRequest(selectedAmount.toInt(), selectedTerm)
        }
    }

    /**
     * Left empty because the phrases this screen shows are applied in initializerMainPageObserver.
     */
    override val phrasesObserver =
        Observer<HashMap<String, String>> { phrases ->
        }

    private val userObserver =
        Observer<UserModel> { user ->
            user.customerLevel?.let {
                freeDays = user.freeDays ?: 0
                binding.loanCalculatorLayout.apply {
                    costumerLvlLayout.isVisible = true
                    customerLvlTextView.text = it.name
                }
            }
        }

    private val initializerMainPageObserver =
        Observer<HashMap<String, String>> { settings ->
            binding.loanCalculatorLayout.apply {
                setPhraseOnText(settings, "get_a_loan", titleTextView)
                setPhraseOnText(settings, "set_repayment_date", setALoanTermTitleTextView)
                setPhraseOnText(settings, "customer_level", customerLvlTitleTextView)
                setPhraseOnText(settings, "set_loan_amount", setALoanTitleTextView)
            }

            setPhraseOnText(settings, "get_money", binding.getMoneyButton)
            setPhraseOnText(settings, "my_info", binding.myInfoButtonLayout.buttonTextView)
            setPhraseOnText(settings, "my_loans", binding.myLoansButtonLayout.buttonTextView)
            setPhraseOnText(settings, "my_settings", binding.mySettingsButtonLayout.buttonTextView)
            setPhraseOnText(settings, "my_cards", binding.myCardsButtonLayout.buttonTextView)

            // Missing phrases fall back to empty text rather than failing.
            forText = settings["middle_line"] ?: ""
            daysText = settings["days"] ?: ""
            untilText = settings["until"] ?: ""
            yourReturnedText = settings["you_return"] ?: ""
            minAmount = settings["min_amount"].convertToDecimalAmount()
            maxAmount = settings["max_amount"].convertToDecimalAmount()
            // Missing numeric settings become 0, while a present but non-numeric value makes toInt
            // or toFloat throw.
            minTerm = settings["min_term"]?.toInt() ?: 0
            maxTerm = settings["max_term"]?.toInt() ?: 0
            percent = settings["percent"]?.toFloat() ?: 0f
            termYellowButton = settings["preset_button1_term"]?.toInt() ?: 0
            amountYellowButton = settings["preset_button1_amount"].convertToDecimalAmount()
            termRedButton = settings["preset_button2_term"]?.toInt() ?: 0
            amountRedButton = settings["preset_button2_amount"].convertToDecimalAmount()
            currencySymbol = settings["currency_symbol"] ?: ""

            // A missing step falls back to "0", which leaves the step at zero.
            stepProgressCalcAmount = (settings["amount_step"] ?: "0").convertToDecimalAmount()
            stepProgressCalcTerm =
                (settings["term_step"] ?: "0").toInt()

            binding.loanCalculatorLayout.apply {
                // The min and max labels are filled straight from the settings map, next to the
                // seek bars sized from the same keys.
                setTermOnText(settings, "min_term", daysText, minTermTextView)
                setTermOnText(settings, "max_term", daysText, maxTermTextView)
                setAmountOnText(settings, "min_amount", minAmountTextView)
                setAmountOnText(settings, "max_amount", maxAmountTextView)
            }

            // Runs last, because it reads every limit, step and preset assigned above.
            submitAppSettings()
        }

    private val isPhoneOrEmailActiveObserver =
        Observer<ActiveUserType> {
            when (it) {
                // Each contact state maps to its own screen; the EMAIL and NONE cases both open
                // the email screen, each with a different EmailVerifyFrom source.
                ActiveUserType.PHONE -> {
                    openFragment(PhoneFragment.getInstance(), addToBackStack = true)
                }

                ActiveUserType.EMAIL -> {
                    openFragment(MyEmailFragment.getInstance(EmailVerifyFrom.GET_MONEY), addToBackStack = true)
                }

                ActiveUserType.BOTH -> {
                    openFragment(MyInfoFragment.getInstance(InfoFrom.GET_MONEY), addToBackStack = true)
                }

                ActiveUserType.NONE -> {
                    openFragment(MyEmailFragment.getInstance(EmailVerifyFrom.GET_MONEY_NOT_ACTIVE), addToBackStack = true)
                }
            }
        }

    private val notificationsObserver =
        Observer<Int> {
            if (badgeDrawable == null) {
                badgeDrawable = BadgeDrawable.create(requireContext()).also { badgeDrawable ->
                    badgeDrawable.backgroundColor = Color.RED
                    badgeDrawable.badgeTextColor = Color.WHITE
                }
            }

            // The number is set before the branch so a reattached badge shows the current count.
            badgeDrawable?.number = it

            // A positive count attaches the badge to the notification menu item, and zero or less
            // detaches it, so no badge shows when nothing is unread.
            if (it > 0) {
                BadgeUtils.attachBadgeDrawable(
                    badgeDrawable!!,
                    binding.toolbarLayout.toolbarView,
                    R.id.notification_center
                )
            } else {
                BadgeUtils.detachBadgeDrawable(
                    badgeDrawable,
                    binding.toolbarLayout.toolbarView,
                    R.id.notification_center
                )
            }
        }

    private fun updateCalculatedTermText() {
        binding.loanCalculatorLayout.apply {
            val progressValue = termSeekBar.progress
            // For example, progress 5 with minTerm 7 and a 1 day step gives 12 days.
            selectedTerm = minTerm + (progressValue * stepProgressCalcTerm)
            termFormatText = selectedTerm.calculateDate()

            loanTotalTermTextView.text =
                buildString {
                    append(selectedTerm)
                    append(" $daysText")
                }
        }
    }

    private fun updateCalculatedAmountText() {
        binding.loanCalculatorLayout.apply {
            // For example, progress 8 with minAmount 1000 and step 500 gives 5000.
            selectedAmount = minAmount + (amountSeekBar.progress * stepProgressCalcAmount)

            loanTotalSumTextView.text =
                "$currencySymbol ${selectedAmount.convertToDecimalAmount()}"
        }

    }

    /**
     * Maps a preset back to seek bar positions by integer division, so a preset between steps
     * snaps down. For example, an amount of 5250 with min 1000 and step 500 gives (4250 / 500) =
     * 8, which shows 5000.
     */
    internal fun calculateByRedParam() {
        binding.loanCalculatorLayout.apply {
            amountSeekBar.progress =
                ((amountRedButton - minAmount) / stepProgressCalcAmount).toInt()
            termSeekBar.progress = ((termRedButton - minTerm) / stepProgressCalcTerm)
        }
    }

    /**
     * Same mapping as calculateByRedParam, using the yellow preset values.
     */
    internal fun calculateByYellowParam() {
        binding.loanCalculatorLayout.apply {
            amountSeekBar.progress =
                ((amountYellowButton - minAmount) / stepProgressCalcAmount).toInt()
            termSeekBar.progress = ((termYellowButton - minTerm) / stepProgressCalcTerm)
        }
    }

    override fun refreshPhrases() {
        // Requests the whole page again, so the settings observer runs once more and resets the
        // bars to the red preset.
        initMainPage()
    }

    /**
     * Registered in onResume and unregistered in onPause, so a "push" broadcast reloads the
     * notification count only while this screen is resumed.
     */
    private val localBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when(intent.action){
                "push" -> {
                    mainViewModel.getNotification()
                }
            }
        }
    }

    private fun getPercentRequest(amount: Int, term: Int) {
        // Each call returns a fresh LiveData observed with viewLifecycleOwner. The reply's
        // totalPercent is truncated to Long and shown with the returned-amount phrase, the
        // currency symbol, the until phrase and termFormatText.
        mainViewModel.getLoanPercent(amount, term).observe(viewLifecycleOwner) { response ->
            binding.loanCalculatorLayout.calculatedResultTextView.text =
                "$yourReturnedText ${currencySymbol}${response.totalPercent.toLong().convertToDecimalAmount()} $untilText $termFormatText"

        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver is registered only once for each
        // resume.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(localBroadcastReceiver, IntentFilter("push"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(localBroadcastReceiver)
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all its data is loaded in onViewCreated.
         */
        fun getInstance(): MainFragment {
            return MainFragment()
        }
    }

}
