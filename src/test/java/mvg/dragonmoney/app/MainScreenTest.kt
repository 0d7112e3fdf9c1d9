package mvg.dragonmoney.app

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import mvg.dragonmoney.app.data.api.AppCommonApi
import mvg.dragonmoney.app.data.api.BaseLoansApi
import mvg.dragonmoney.app.data.api.apiJson
import mvg.dragonmoney.app.data.models.http.CreateLoanModel
import mvg.dragonmoney.app.data.models.http.PayAccount
import mvg.dragonmoney.app.presentation.ui.loans.MyLoansFragment
import mvg.dragonmoney.app.presentation.ui.main.MainActivity
import mvg.dragonmoney.app.presentation.ui.main.fragments.MainFragment
import mvg.dragonmoney.app.presentation.ui.notification.NotificationCenterFragment
import mvg.dragonmoney.app.presentation.ui.notification.NotificationDetailsFragment
import mvg.dragonmoney.app.presentation.ui.notification.SwipeHelperCallback
import mvg.dragonmoney.app.presentation.ui.notification.recycler.NotificationCenterAdapter
import mvg.dragonmoney.app.presentation.viewModels.MainViewModel
import mvg.dragonmoney.app.shared.calculateDate
import mvg.dragonmoney.app.shared.calculateDateForServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {

    @Test
    fun calculatorAndBellFollowTheServer() {
        val activity = start(MainActivity::class.java)
        val main = activity.top<MainFragment>()
        with(main.binding.loanCalculatorLayout) {
            assertEquals(listOf("Get a loan", "5,000", "100,000", "5 days", "30 days", "Silver"),
                listOf(titleTextView, minAmountTextView, maxAmountTextView, minTermTextView, maxTermTextView,
                    customerLvlTextView).map { it.text.toString() })
            // the red preset is set first and priced by the server
            assertEquals("₦ 50,000 20 days", "${loanTotalSumTextView.text} ${loanTotalTermTextView.text}")
            assertEquals("You return ₦60,000 until ${20.calculateDate()}", calculatedResultTextView.text.toString())
            click(yellowButton)
            assertEquals("₦ 20,000 10 days", "${loanTotalSumTextView.text} ${loanTotalTermTextView.text}")
            amountSeekBar.progress = 5
            shadowOf(amountSeekBar).onSeekBarChangeListener.onStopTrackingTouch(amountSeekBar)
            settle()
            assertEquals("You return ₦33,000 until ${10.calculateDate()}", calculatedResultTextView.text.toString())
        }
        val unread = main.getViewModel<MainViewModel>().notificationsLiveData
        assertEquals(2, unread.value)
        backend.push("Loan", "Approved")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("push"))
        settle()
        assertEquals(3, unread.value)
    }

    @Test
    fun getMoneyRoutesByTheVerifiedContacts() {
        val activity = start(MainActivity::class.java)
        val routes = listOf(
            Triple(true, true, "MyInfoFragment"),
            Triple(false, true, "PhoneFragment"),
            Triple(true, false, "MyEmailFragment GET_MONEY"),
            Triple(false, false, "MyEmailFragment GET_MONEY_NOT_ACTIVE")
        )
        for ((phone, email, screen) in routes) {
            backend.setVerified(phone, email)
            click(activity.top<MainFragment>().binding.getMoneyButton)
            val top = activity.top<Fragment>()
            assertEquals(screen, listOfNotNull(top::class.simpleName, top.arguments?.get("email_verify_from")).joinToString(" "))
            activity.supportFragmentManager.popBackStack()
            settle()
        }
    }

    @Test
    fun myLoansListsWhatTheApisCreate() {
        val activity = start(MainActivity::class.java)
        val loansApi = GlobalContext.get().get<BaseLoansApi>()
        val commonApi = GlobalContext.get().get<AppCommonApi>()
        runBlocking {
            assertEquals(listOf(3, 3, 3), listOf(commonApi.getCityList(), commonApi.getBankList(),
                commonApi.getRelationships()).map { it.body()!!.size })
            assertEquals(22000.0, loansApi.getLoanPercent(20000, 10).body()!!.totalPercent, 0.0)
            loansApi.createLoans(CreateLoanModel(20000, calculateDateForServer(10)))
        }
        click(activity.top<MainFragment>().binding.myLoansButtonLayout.cardLayout)
        val list = activity.top<MyLoansFragment>().binding.recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        assertNull(apiJson.decodeFromString<PayAccount>("""{"id":null}""").id)
        assertThrows(SerializationException::class.java) { apiJson.decodeFromString<PayAccount>("{}") }
    }

    @Test
    fun notificationsAreReadMarkedDeletedAndSwiped() {
        val activity = start(MainActivity::class.java)
        val main = activity.top<MainFragment>()
        main.binding.toolbarLayout.toolbarView.menu.performIdentifierAction(R.id.notification_center, 0)
        settle()
        val center = activity.top<NotificationCenterFragment>()
        val list = center.binding.notificationItems
        fun shown() = (list.adapter as NotificationCenterAdapter).currentList.map { "${it.id}" + if (it.markAsRead) "" else "*" }
        assertEquals(listOf("1", "2*", "3*"), shown())
        clickRow(list, 1)
        assertEquals("Offer", activity.top<NotificationDetailsFragment>().binding.toolbarLayout.titleAndButtonTextView.text)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(listOf("1", "2", "3*"), shown())
        clickRow(list, 1)
        click(activity.top<NotificationDetailsFragment>().binding.markUnreadButton)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(listOf("1", "2*", "3*"), shown())
        clickRow(list, 2)
        click(activity.top<NotificationDetailsFragment>().binding.deleteButton)
        assertEquals(listOf("1", "2*"), shown())
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 500)
        SwipeHelperCallback(center, activity).onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        settle()
        assertEquals(listOf("2*"), shown())
        center.binding.toolbarLayout.toolbarView.menu.performIdentifierAction(R.id.mark_all_unread, 0)
        settle()
        assertEquals(listOf("2"), shown())
        center.binding.toolbarLayout.toolbarView.menu.performIdentifierAction(R.id.delete_all, 0)
        settle()
        assertEquals(main, activity.top<Fragment>())
        assertEquals(0, main.getViewModel<MainViewModel>().notificationsLiveData.value)
    }
}
