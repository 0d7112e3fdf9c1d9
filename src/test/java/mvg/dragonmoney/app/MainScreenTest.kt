/*
 * Drives MainActivity against BackendStub through the loan calculator and bell, the routing of get
 * money by verified contacts, the loans list, the notification center, editing and saving the
 * extra profile info, and the three ways a loan request ends. activity starts only on first use,
 * so a test can set backend state before it. main casts the top fragment, so it throws when
 * another screen is on top. Every action is followed by settle, so each assert reads the state
 * after all calls and list diffs.
 */
package mvg.dragonmoney.app

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.*
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import mvg.dragonmoney.app.data.api.*
import mvg.dragonmoney.app.data.models.http.*
import mvg.dragonmoney.app.databinding.*
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.presentation.ui.create_loan.*
import mvg.dragonmoney.app.presentation.ui.dialogs.cities_picker_dialog.CitiesPickerBottomSheetDialog
import mvg.dragonmoney.app.presentation.ui.loans.MyLoansFragment
import mvg.dragonmoney.app.presentation.ui.main.MainActivity
import mvg.dragonmoney.app.presentation.ui.main.fragments.MainFragment
import mvg.dragonmoney.app.presentation.ui.notification.*
import mvg.dragonmoney.app.presentation.ui.notification.recycler.NotificationCenterAdapter
import mvg.dragonmoney.app.presentation.ui.userProfile.UserProfileFragment
import mvg.dragonmoney.app.presentation.ui.userProfile.additional.*
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.presentation.viewModels.*
import mvg.dragonmoney.app.shared.*
import org.junit.Assert.*
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.*
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainScreenTest : AppTest() {

    private val activity by lazy { start(MainActivity::class.java) }
    private val main get() = activity.top<MainFragment>()

    @Test
    fun calculatorAndBellFollowTheServer() {
        with(main.binding.loanCalculatorLayout) {
            // The limits, terms and customer level come from the backend's settings, with amounts
            // grouped by thousands.
            assertEquals(listOf("Get a loan", "5,000", "100,000", "5 days", "105 days", "Silver"),
                listOf(titleTextView, minAmountTextView, maxAmountTextView, minTermTextView, maxTermTextView,
                    customerLvlTextView).map { it.text.toString() })
            // the red preset is set first and priced by the server
            assertEquals("₦ 50,000 5 days", "${loanTotalSumTextView.text} ${loanTotalTermTextView.text}")
            // The return date counts the 5 days from today, and the sum is the backend's price for
            // 50,000.
            assertEquals("You return ₦52,500 until ${5.calculateDate()}", calculatedResultTextView.text.toString())
            // The yellow preset sets 20,000 for 10 days, and that is priced again.
            click(yellowButton)
            assertEquals("₦ 20,000 10 days You return ₦22,000 until ${10.calculateDate()}",
                "${loanTotalSumTextView.text} ${loanTotalTermTextView.text} ${calculatedResultTextView.text}")
            amountSeekBar.progress = 5
            // Setting progress from code reaches no listener, so onStopTrackingTouch is called by
            // hand to ask for a new price. The term stays at 10 days.
            shadowOf(amountSeekBar).onSeekBarChangeListener.onStopTrackingTouch(amountSeekBar)
            settle()
            assertEquals("You return ₦33,000 until ${10.calculateDate()}", calculatedResultTextView.text.toString())
        }
        // The FCM token is posted exactly once while the main screen starts.
        assertEquals(1, backend.requests.count { it == "POST /api/users/fcm_token/" })
        main.binding.toolbarLayout.toolbarView.menu.performIdentifierAction(R.id.actionSupport, 0)
        // The support menu item opens the chat address through ACTION_VIEW.
        assertEquals("${Intent.ACTION_VIEW} https://support.example/chat", shadowOf(activity).nextStartedActivity.run { "$action $data" })
        val unread = main.getViewModel<MainViewModel>().notificationsLiveData
        // The backend starts with two unread notifications.
        assertEquals(2, unread.value)
        backend.push("Loan", "Approved")
        // The backend gains one notification, and the local "push" broadcast makes the count 3.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("push"))
        settle()
        assertEquals(3, unread.value)
    }

    @Test
    fun getMoneyRoutesByTheVerifiedContacts() {
        // Each row gives phone verified, email verified, and then the screen expected after get
        // money, with its email_verify_from argument. An unverified email takes the email screen,
        // and its argument tells whether the phone is verified too. An unverified phone with a
        // verified email goes to PhoneFragment.
        for ((phone, email, screen) in listOf(Triple(true, true, "MyInfoFragment"), Triple(false, true, "PhoneFragment"),
            Triple(true, false, "MyEmailFragment GET_MONEY"), Triple(false, false, "MyEmailFragment GET_MONEY_NOT_ACTIVE"))) {
            backend.setVerified(phone, email)
            click(main.binding.getMoneyButton)
            val top = activity.top<Fragment>()
            // listOfNotNull drops a missing argument, so a row such as "PhoneFragment" has no
            // second word.
            assertEquals(screen, listOfNotNull(top::class.simpleName, top.arguments?.get("email_verify_from")).joinToString(" "))
            // Popping returns to the main screen before the next row.
            activity.supportFragmentManager.popBackStack()
            settle()
        }
    }

    @Test
    fun myLoansListsWhatTheApisCreate() {
        val loansApi = GlobalContext.get().get<BaseLoansApi>()
        // A loan of 20000 due in 10 days is made through the loans API, not through the screens.
        runBlocking { loansApi.createLoans(CreateLoanModel(20000, calculateDateForServer(10))) }
        click(main.binding.myLoansButtonLayout.cardLayout)
        // Only the one loan created is listed.
        assertEquals(1, activity.top<MyLoansFragment>().binding.recyclerView.adapter!!.itemCount)
        assertNull(apiJson.decodeFromString<PayAccount>("""{"id":null}""").id)
        // A null id is accepted, but the id key can't be left out of the JSON.
        assertThrows(SerializationException::class.java) { apiJson.decodeFromString<PayAccount>("{}") }
    }

    @Test
    fun notificationsAreReadMarkedDeletedAndSwiped() {
        val bell = main
        bell.binding.toolbarLayout.toolbarView.menu.performIdentifierAction(R.id.notification_center, 0)
        settle()
        val center = activity.top<NotificationCenterFragment>()
        val list = center.binding.notificationItems
        // Each row is written as its id, with "*" when unread. For example, "2*" is unread.
        fun shown() = (list.adapter as NotificationCenterAdapter).currentList.map { "${it.id}" + if (it.markAsRead) "" else "*" }
        fun menu(id: Int) = center.binding.toolbarLayout.toolbarView.menu.performIdentifierAction(id, 0).also { settle() }
        fun details() = activity.top<NotificationDetailsFragment>().binding
        fun back() = activity.onBackPressedDispatcher.onBackPressed().also { settle() }
        // The backend starts with 1 read and 2 and 3 unread.
        assertEquals(listOf("1", "2*", "3*"), shown())
        clickRow(list, 1)
        assertEquals("Offer", details().toolbarLayout.titleAndButtonTextView.text)
        back()
        // Opening notification 2 marked it read.
        assertEquals(listOf("1", "2", "3*"), shown())
        clickRow(list, 1)
        click(details().markUnreadButton)
        back()
        // Mark unread in the details screen makes it unread again after going back.
        assertEquals(listOf("1", "2*", "3*"), shown())
        clickRow(list, 2)
        click(details().deleteButton)
        // Deleting from the details screen removes 3 and returns to the list.
        assertEquals(listOf("1", "2*"), shown())
        // Laid out so that findViewHolderForAdapterPosition can find a holder.
        list.layoutAt(500, 500)
        // Calls the swipe callback as a left swipe would, which deletes row 0, notification 1.
        SwipeHelperCallback(center, activity).onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        settle()
        assertEquals(listOf("2*"), shown())
        menu(R.id.mark_all_unread)
        // After the mark_all_unread action, the remaining notification shows as read.
        assertEquals(listOf("2"), shown())
        menu(R.id.delete_all)
        assertEquals(bell, activity.top<Fragment>())
        // Deleting all closes the center, returns to the main screen and brings the unread count
        // to 0.
        assertEquals(0, bell.getViewModel<MainViewModel>().notificationsLiveData.value)
    }

    private fun AdditionalInfoFragment.items() = (binding.additionalRecyclerView.adapter as AdditionalAdapter).currentList

    @Test
    fun myInfoIsFilledFromTheUserCheckedAndSaved() {
        val (enabled, disabled) = with(main.binding) { listOf(myInfoButtonLayout, myCardsButtonLayout) }
            .map { (it.cardLayout.background.current as ColorDrawable).color }
        // The my info card and the my cards card must be drawn in different colors.
        assertNotEquals(enabled, disabled)
        click(main.binding.myInfoButtonLayout.cardLayout)
        click(activity.top<UserProfileFragment>().binding.submitButton)
        val myInfo = activity.top<MyInfoFragment>().binding
        // The title joins the user's name, phone and email on three lines.
        assertEquals("Ada Obi\n+2348000000001\nuser@example.com", myInfo.titleTextView.text.toString())
        click(myInfo.submitButton)
        val info = activity.top<AdditionalInfoFragment>()
        activity.window.decorView.layoutAt(720, 1400)
        val submit = IntArray(2).also { info.binding.submitButton.getLocationInWindow(it) }[1]
        // In a 720 by 1400 window, the submit button must end inside the window.
        assertTrue(submit + info.binding.submitButton.height <= 1400)
        // Sex and birth date come from the user, with the date in dd.MM.yyyy form.
        assertEquals("Male 01.02.1990", "${info.binding.sexInputLayout.input.text} ${info.binding.birthDayInputLayout.input.text}")
        // The sections come in the order address, work, pay account. The bank name is found in the
        // bank list by the pay account's bank id.
        assertEquals(listOf("12 Marina Rd", "Acme", "Zenith Bank"), info.items().map {
            when (it) {
                is AdditionalInfoModel.AddressUiModel -> it.street
                is AdditionalInfoModel.WorkUiModel -> it.name
                is AdditionalInfoModel.PayAccountUIModel -> it.bankName
            }
        })
        val list = info.binding.additionalRecyclerView
        // A holder made straight from the adapter for the pay account layout, so binding can be
        // checked on its own.
        val holder = (list.adapter as AdditionalAdapter).onCreateViewHolder(list, R.layout.item_pay_account) as PayAccountViewHolder
        with(DataBindingUtil.getBinding<ItemPayAccountBinding>(holder.itemView)!!) {
            val erred = AdditionalInfoModel.PayAccountUIModel("0123", "First Bank", true, PayAccountUpdateError(bankName = listOf("Unknown bank")))
            holder.bind(erred)
            val watchers = shadowOf(bankAccountInputLayout.input).watchers.size
            holder.bind(AdditionalInfoModel.PayAccountUIModel(null, null, true))
            // Binding an empty model after one with an error must clear both texts and the bank
            // error, and must leave the same number of text watchers.
            assertEquals("||null|$watchers", "${bankAccountInputLayout.input.text}|${bankInputLayout.input.text}|" +
                "${bankInputLayout.inputParentLayout.error}|${shadowOf(bankAccountInputLayout.input).watchers.size}")
            holder.bind(erred)
            click(bankInputLayout.clickableContent)
            clickRow(activity.dialogList("BanksPickerBottomSheetDialog"), 0)
            // Picking a bank from the picker clears the bank error.
            assertNull(bankInputLayout.inputParentLayout.error)
        }
        val address = DataBindingUtil.getBinding<ItemAddressBinding>(row(list, 0))!!
        address.streetInputLayout.type("")
        click(info.binding.submitButton)
        assertTrue(backend.requests.none { it.startsWith("PATCH") })
        // With the street emptied, submit sends no PATCH, and the address section gets "Required"
        // as its street error.
        assertEquals(listOf("Required"), (info.items()[0] as AdditionalInfoModel.AddressUiModel).addressUpdateError?.streetError)

        click(info.binding.sexInputLayout.clickableContent)
        clickRow(activity.dialogList("GenderPickerBottomSheetDialog"), 1)
        click(address.localityInputLayout.clickableContent)
        clickRow(activity.dialogList(CitiesPickerBottomSheetDialog::class.simpleName), 1)
        click(info.binding.birthDayInputLayout.clickableContent)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // updateDate counts months from 0, so 4 is May, and the date is saved as 06.05.1991.
            updateDate(1991, 4, 6)
            click(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        address.streetInputLayout.type("1 New St")
        click(info.binding.submitButton)
        // After a good save the app is back on MyInfoFragment, since top throws otherwise.
        activity.top<MyInfoFragment>()
        val user = runBlocking { GlobalContext.get().get<UserApi>().getUser().body()!! }
        assertEquals(listOf(GenderType.FEMALE, "06.05.1991", "1 New St", "Abuja"),
            listOf(user.gender, user.dateOfBirth, user.address?.street, user.address?.locality))
        backend.stop()
        // With the backend stopped, MyInfo's submit still opens the info screen.
        click(activity.top<MyInfoFragment>().binding.submitButton)
        with(activity.top<AdditionalInfoFragment>().binding) {
            sexInputLayout.clickableContent.performClick()
            // The sex click leaves no fragment transaction pending, so no picker opens. The birth
            // day click after it must not throw.
            assertFalse(activity.supportFragmentManager.executePendingTransactions())
            click(birthDayInputLayout.clickableContent)
        }
    }

    // no statement id: card service; tickets: ticket, then details; else details
    @Test
    fun getMoneyEndsInTheLoanDialogByTheBank() {
        // Each row gives the bank row to pick (or none), the seek bar steps, and the start of the
        // dialog message. 9 steps end in a loan of 50000, and 18 steps in one of 95000.
        for ((bankRow, amountSteps, message) in listOf(Triple(null, 9, "Your loan of 50000 is approved"),
            Triple(1, 9, "Your loan of 50000 is approved"), Triple(2, 18, "Your loan of 95000 was not approved"))) {
            main.binding.loanCalculatorLayout.amountSeekBar.progress = amountSteps
            click(main.binding.getMoneyButton)
            click(activity.top<MyInfoFragment>().binding.submitButton)
            val info = activity.top<AdditionalInfoFragment>()
            if (bankRow != null) {
                // The pay account is the third section, so the bank picker is reached through row
                // 2.
                val payAccount = row(info.binding.additionalRecyclerView, 2)
                click(DataBindingUtil.getBinding<ItemPayAccountBinding>(payAccount)!!.bankInputLayout.clickableContent)
                clickRow(activity.dialogList("BanksPickerBottomSheetDialog"), bankRow)
            }
            click(info.binding.submitButton)
            if (bankRow == null) {
                val payStack = activity.top<PayStackWebViewFragment>()
                // With no bank picked, the card web view loads the URL of the add card response.
                val card = payStack.getSharedViewModel<CreateLoanViewModel>().addCardResponse!!
                val webView = shadowOf(payStack.binding.webView)
                assertEquals(card.url, webView.lastLoadedUrl)
                @Suppress("DEPRECATION")
                webView.webViewClient.shouldOverrideUrlLoading(payStack.binding.webView, "${card.callbackUrl}?reference=1")
                settle()
            } else {
                // With a bank picked, the bank details screen's submit sends the request.
                click(activity.top<DetailBankFragment>().binding.submitButton)
            }
            val dialog = activity.supportFragmentManager.findFragmentByTag("LoanNotifyDialog") as DialogFragment
            // Every route ends in LoanNotifyDialog.
            assertTrue(dialog.dialog!!.findViewById<TextView>(android.R.id.message)!!.text.startsWith(message))
            dialog.dismiss()
            settle()
            // Dismissing the dialog returns to the main screen, ready for the next row.
            assertEquals(MainFragment::class, activity.top<Fragment>()::class)
        }
    }
}
