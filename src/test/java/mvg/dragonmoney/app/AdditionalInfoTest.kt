package mvg.dragonmoney.app

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.models.http.GenderType
import mvg.dragonmoney.app.databinding.ItemAddressBinding
import mvg.dragonmoney.app.databinding.ItemPayAccountBinding
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.presentation.ui.create_loan.DetailBankFragment
import mvg.dragonmoney.app.presentation.ui.create_loan.PayStackWebViewFragment
import mvg.dragonmoney.app.presentation.ui.dialogs.cities_picker_dialog.CitiesPickerBottomSheetDialog
import mvg.dragonmoney.app.presentation.ui.main.MainActivity
import mvg.dragonmoney.app.presentation.ui.main.fragments.MainFragment
import mvg.dragonmoney.app.presentation.ui.userProfile.UserProfileFragment
import mvg.dragonmoney.app.presentation.ui.userProfile.additional.AdditionalAdapter
import mvg.dragonmoney.app.presentation.ui.userProfile.additional.AdditionalInfoFragment
import mvg.dragonmoney.app.presentation.ui.userProfile.myInfo.MyInfoFragment
import mvg.dragonmoney.app.presentation.viewModels.CreateLoanViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AdditionalInfoTest : AppTest() {

    private fun items(info: AdditionalInfoFragment) =
        (info.binding.additionalRecyclerView.adapter as AdditionalAdapter).currentList

    @Test
    fun myInfoIsFilledFromTheUserCheckedAndSaved() {
        val activity = start(MainActivity::class.java)
        click(activity.top<MainFragment>().binding.myInfoButtonLayout.cardLayout)
        clickRow(activity.top<UserProfileFragment>().binding.recyclerView, 0)
        assertEquals("Ada Obi\n+2348000000001\nuser@example.com",
            activity.top<MyInfoFragment>().binding.titleTextView.text.toString())
        click(activity.top<MyInfoFragment>().binding.submitButton)
        val info = activity.top<AdditionalInfoFragment>()
        assertEquals("Male 01.02.1990", "${info.binding.sexInputLayout.input.text} ${info.binding.birthDayInputLayout.input.text}")
        assertEquals(listOf("12 Marina Rd", "Acme", "Zenith Bank"), items(info).map {
            when (it) {
                is AdditionalInfoModel.AddressUiModel -> it.street
                is AdditionalInfoModel.WorkUiModel -> it.name
                is AdditionalInfoModel.PayAccountUIModel -> it.bankName
            }
        })
        val address = DataBindingUtil.getBinding<ItemAddressBinding>(row<RecyclerView.ViewHolder>(info.binding.additionalRecyclerView, 0).itemView)!!
        address.streetInputLayout.type("")
        click(info.binding.submitButton)
        assertTrue(backend.requests.none { it.startsWith("PATCH") })
        assertEquals(listOf("Required"), (items(info)[0] as AdditionalInfoModel.AddressUiModel).addressUpdateError?.streetError)

        click(info.binding.sexInputLayout.clickableContent)
        clickRow(activity.dialogList("GenderPickerBottomSheetDialog"), 1)
        click(address.localityInputLayout.clickableContent)
        clickRow(activity.dialogList(CitiesPickerBottomSheetDialog::class.simpleName), 1)
        click(info.binding.birthDayInputLayout.clickableContent)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1991, 4, 6)
            click(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        address.streetInputLayout.type("1 New St")
        click(info.binding.submitButton)
        activity.top<MyInfoFragment>()
        val user = runBlocking { GlobalContext.get().get<UserApi>().getUser().body()!! }
        assertEquals(listOf(GenderType.FEMALE, "06.05.1991", "1 New St", "Abuja"),
            listOf(user.gender, user.dateOfBirth, user.address?.street, user.address?.locality))
    }

    /**
     * A bank without a statement id goes to the card service, one with tickets to a ticket and the
     * bank's details, any other straight to them; the loan dialog closes the flow.
     */
    @Test
    fun getMoneyEndsInTheLoanDialogByTheBank() {
        val activity = start(MainActivity::class.java)
        for ((bankRow, amountSteps, message) in listOf(
            Triple(null, 9, "Your loan of 50000 is approved"),
            Triple(1, 9, "Your loan of 50000 is approved"),
            Triple(2, 18, "Your loan of 95000 was not approved")
        )) {
            val main = activity.top<MainFragment>().binding
            main.loanCalculatorLayout.amountSeekBar.progress = amountSteps
            click(main.getMoneyButton)
            click(activity.top<MyInfoFragment>().binding.submitButton)
            val info = activity.top<AdditionalInfoFragment>()
            if (bankRow != null) {
                val payAccount = row<RecyclerView.ViewHolder>(info.binding.additionalRecyclerView, 2)
                click(DataBindingUtil.getBinding<ItemPayAccountBinding>(payAccount.itemView)!!.bankInputLayout.clickableContent)
                clickRow(activity.dialogList("BanksPickerBottomSheetDialog"), bankRow)
            }
            click(info.binding.submitButton)
            if (bankRow == null) {
                val payStack = activity.top<PayStackWebViewFragment>()
                val card = payStack.getSharedViewModel<CreateLoanViewModel>().addCardResponse!!
                val webView = payStack.binding.webView
                assertEquals(card.url, shadowOf(webView).lastLoadedUrl)
                @Suppress("DEPRECATION")
                shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${card.callbackUrl}?reference=1")
                settle()
            } else {
                click(activity.top<DetailBankFragment>().binding.submitButton)
            }
            val dialog = activity.supportFragmentManager.findFragmentByTag("LoanNotifyDialog") as DialogFragment
            assertTrue(dialog.dialog!!.findViewById<TextView>(android.R.id.message)!!.text.startsWith(message))
            dialog.dismiss()
            settle()
            assertEquals(MainFragment::class, activity.top<Fragment>()::class)
        }
    }
}
