/*
 * Lists the user's extra profile sections and uses each section's layout id as its view type, so
 * onCreateViewHolder can pick the matching binding and holder. Server validation errors are stored
 * on the matching item and its row is rebound to show them. A bank picked in the pay account row
 * is remembered so it can replace the saved bank when the user model is filled. DIFF and
 * updateItem both treat an item's class as its identity, so one item per section is assumed.
 */
package mvg.dragonmoney.app.presentation.ui.userProfile.additional

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.data.models.http.Address
import mvg.dragonmoney.app.data.models.http.AddressUpdateError
import mvg.dragonmoney.app.data.models.http.PayAccount
import mvg.dragonmoney.app.data.models.http.PayAccountUpdateError
import mvg.dragonmoney.app.data.models.http.UserModel
import mvg.dragonmoney.app.data.models.http.Work
import mvg.dragonmoney.app.data.models.http.WorkUpdateError
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.models.BankModel
import mvg.dragonmoney.app.models.CityModel
import mvg.dragonmoney.app.databinding.ItemAddressBinding
import mvg.dragonmoney.app.databinding.ItemPayAccountBinding
import mvg.dragonmoney.app.databinding.ItemWorkBinding

/**
 * These are the dialogs the holders open, and each hands the user's pick to the given callback.
 */
interface AdditionalAdapterListener {
    fun openCitiesDialog(completedListener: (CityModel) -> Unit)
    fun openDatePickerDialog(completedListener: (String) -> Unit)
    fun openBanksDialog(completedListener: (BankModel) -> Unit)
}

/**
 * Shows or hides a section body and turns its arrow 90 degrees when the section is open.
 */
fun checkContentState(arrow: ImageView, content: View, isExpanded: Boolean) {
    content.isVisible = isExpanded
    arrow.rotation = if (isExpanded) 90f else 0f
}

/**
 * The address, work and pay account sections of the user; their view holders write each edit into
 * the items, and bindUserModelForUpdated copies them into the user.
 */
class AdditionalAdapter(
    private val phrases: HashMap<String, String>,
    private val listener: AdditionalAdapterListener
) : ListAdapter<AdditionalInfoModel, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Holds the last bank picked in this adapter's pay account row. It is null until a pick is
     * made, and after that it takes precedence over the user's saved bank.
     */
    private var pickedBank: BankModel? = null

    /**
     * Passes every call through to listener but wraps the bank callback so the pick is stored
     * before the holder receives it.
     */
    private val payAccountListener = object : AdditionalAdapterListener by listener {
        override fun openBanksDialog(completedListener: (BankModel) -> Unit) =
            listener.openBanksDialog {
                pickedBank = it
                completedListener(it)
            }
    }

    /**
     * Rebinds the toggled row; a holder that is not bound to a position reports NO_POSITION and is
     * skipped.
     */
    private val expandOrCollapse: (Int) -> Unit = {
        if (it != RecyclerView.NO_POSITION) notifyItemChanged(it)
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AdditionalInfoModel.AddressUiModel -> R.layout.item_address
        is AdditionalInfoModel.WorkUiModel -> R.layout.item_work
        is AdditionalInfoModel.PayAccountUIModel -> R.layout.item_pay_account
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return when (viewType) {
            // The address holder gets the plain listener, and only the pay account holder gets the
            // wrapped one.
            R.layout.item_address -> AddressViewHolder(binding as ItemAddressBinding, listener, phrases, expandOrCollapse)
            R.layout.item_work -> WorkViewHolder(binding as ItemWorkBinding, phrases, expandOrCollapse)
            else -> PayAccountViewHolder(binding as ItemPayAccountBinding, payAccountListener, phrases, expandOrCollapse)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is AdditionalInfoModel.AddressUiModel -> (holder as AddressViewHolder).bind(item)
            is AdditionalInfoModel.WorkUiModel -> (holder as WorkViewHolder).bind(item)
            is AdditionalInfoModel.PayAccountUIModel -> (holder as PayAccountViewHolder).bind(item)
        }
    }

    fun setAddressError(error: AddressUpdateError) =
        updateItem<AdditionalInfoModel.AddressUiModel> { it.addressUpdateError = error }

    fun setWorkError(error: WorkUpdateError) =
        updateItem<AdditionalInfoModel.WorkUiModel> { it.workUpdateError = error }

    fun setPayAccountError(error: PayAccountUpdateError) =
        updateItem<AdditionalInfoModel.PayAccountUIModel> { it.payAccountUpdateError = error }

    /**
     * Finds the first item of type T, changes it in place and rebinds its row, and does nothing
     * when the list has no such item. No new list is submitted, so the explicit notify is what
     * redraws the row.
     */
    private inline fun <reified T : AdditionalInfoModel> updateItem(update: (T) -> Unit) {
        val index = currentList.indexOfFirst { it is T }
        if (index < 0) return
        update(currentList[index] as T)
        notifyItemChanged(index)
    }

    /**
     * For the pay account, the existing id is kept. The bank is pickedBank's id when a bank was
     * picked here, otherwise the user's current bank, so with no pick a saved bank stays as it
     * was.
     */
    fun bindUserModelForUpdated(userModel: UserModel) = currentList.forEach {
        when (it) {
            is AdditionalInfoModel.AddressUiModel -> userModel.address = Address(it.street, it.locality)
            is AdditionalInfoModel.WorkUiModel ->
                userModel.work = Work(it.name, it.address, it.profession, it.wages)
            is AdditionalInfoModel.PayAccountUIModel -> userModel.payAccount = PayAccount(
                userModel.payAccount?.id, pickedBank?.id ?: userModel.payAccount?.bank, it.accountNumber
            )
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AdditionalInfoModel>() {
            // Items of the same class count as the same item, whatever their content.
            override fun areItemsTheSame(oldItem: AdditionalInfoModel, newItem: AdditionalInfoModel) =
                oldItem::class == newItem::class

            override fun areContentsTheSame(oldItem: AdditionalInfoModel, newItem: AdditionalInfoModel) =
                oldItem == newItem
        }
    }
}
