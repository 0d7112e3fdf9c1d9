/*
 * Holds the editable entries of the additional info list as three kinds: address, pay account and
 * work. Each kind keeps its expanded state and an optional update error from the server.
 */
package mvg.dragonmoney.app.models

import mvg.dragonmoney.app.data.models.http.AddressUpdateError
import mvg.dragonmoney.app.data.models.http.PayAccountUpdateError
import mvg.dragonmoney.app.data.models.http.WorkUpdateError

/**
 * Items of the additional info list; the view holders write edits straight into them.
 */
sealed class AdditionalInfoModel {
    /**
     * The fields are var, so a data class's equals and hashCode change whenever a view holder
     * edits an item.
     */
    data class AddressUiModel(
        var street: String?,
        var locality: String?,
        var isExpanded: Boolean,
        var addressUpdateError: AddressUpdateError? = null
    ) : AdditionalInfoModel()

    data class PayAccountUIModel(
        var accountNumber: String?,
        var bankName: String?,
        var isExpanded: Boolean,
        var payAccountUpdateError: PayAccountUpdateError? = null
    ) : AdditionalInfoModel()

    data class WorkUiModel(
        var name: String?,
        var address: String?,
        var profession: String?,
        var wages: Long?,
        var isExpanded: Boolean,
        var workUpdateError: WorkUpdateError? = null
    ) : AdditionalInfoModel()
}
