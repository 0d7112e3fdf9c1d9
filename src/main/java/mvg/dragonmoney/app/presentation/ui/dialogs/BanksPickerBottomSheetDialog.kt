/*
 * Is a picker listing the server's banks by name, with the bank_name phrase as its title.
 */
package mvg.dragonmoney.app.presentation.ui.dialogs

import mvg.dragonmoney.app.data.api.AppCommonApi
import mvg.dragonmoney.app.models.BankModel
import org.koin.android.ext.android.inject

class BanksPickerBottomSheetDialog(listener: (BankModel) -> Unit) :
    PickerBottomSheetDialog<BankModel>("bank_name", listener, { it.name }) {

    private val appCommonApi: AppCommonApi by inject()

    // A non-2xx answer gives an empty list.
    override suspend fun loadItems() = appCommonApi.getBankList().body().orEmpty()
}
