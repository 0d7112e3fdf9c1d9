/*
 * Holds the profile screen's user state. getUser fills userFlow, and bindAdditionalItems turns a
 * user and the bank list into the address, work and pay account models of
 * userAdditionalItemsLiveData. updateUserAdditionalInfo sends an edited user and reports the
 * outcome through userUpdateLiveData. On failure, the server's error keys are turned into phrases
 * and posted to userUpdateErrorLiveData before ERROR is posted, so an observer of the result finds
 * the errors already set.
 */
package mvg.dragonmoney.app.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import mvg.dragonmoney.app.data.api.AppCommonApi
import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.api.errorAs
import mvg.dragonmoney.app.data.models.http.AddressUpdateError
import mvg.dragonmoney.app.data.models.http.PayAccountUpdateError
import mvg.dragonmoney.app.data.models.http.UserModel
import mvg.dragonmoney.app.data.models.http.UserUpdateError
import mvg.dragonmoney.app.data.models.http.WorkUpdateError
import mvg.dragonmoney.app.models.AdditionalInfoModel
import mvg.dragonmoney.app.presentation.root.BaseViewModel

class UserProfileViewModel(
    private val userApi: UserApi,
    private val appCommonApi: AppCommonApi
) : BaseViewModel() {

    enum class UpdateUserResult { NEED_VERIFICATION, SUCCESS, ERROR }

    val userFlow = MutableLiveData<UserModel>()
    val userAdditionalItemsLiveData = MutableLiveData<List<AdditionalInfoModel>>()
    val userUpdateLiveData = MutableLiveData<UpdateUserResult>()
    val userUpdateErrorLiveData = MutableLiveData<UserUpdateError>()

    fun getUser() = request({ userApi.getUser() }) { userFlow.value = it }

    /**
     * The address, work and pay account sections of the user, opened at once for a loan. The bank
     * list gives the name of the user's bank.
     */
    fun bindAdditionalItems(isGetMoney: Boolean, user: UserModel) =
        request({ appCommonApi.getBankList() }) { banks ->
            userAdditionalItemsLiveData.value = listOf(
                AdditionalInfoModel.AddressUiModel(user.address?.street, user.address?.locality, isGetMoney),
                AdditionalInfoModel.WorkUiModel(
                    user.work?.name, user.work?.address, user.work?.profession, user.work?.wages,
                    isGetMoney
                ),
                AdditionalInfoModel.PayAccountUIModel(
                    user.payAccount?.accountNumber,
                    banks.firstOrNull { it.id == user.payAccount?.bank }?.name,
                    isGetMoney
                )
            )
        }

    /**
     * When errorAs finds no error body, an empty UserUpdateError is used, so withPhrases always
     * has a value and every section of the posted error is null.
     */
    fun updateUserAdditionalInfo(user: UserModel) = requestResponse(
        { userApi.updateUser(user) },
        onError = {
            userUpdateErrorLiveData.value = (it.errorAs() ?: UserUpdateError()).withPhrases()
            userUpdateLiveData.value = UpdateUserResult.ERROR
        }
    ) {
        // HTTP 202 (ACCEPTED) means the change still needs verification, and any other success
        // status counts as done. For example, 200 gives SUCCESS.
        userUpdateLiveData.value =
            if (it.code() == ACCEPTED) UpdateUserResult.NEED_VERIFICATION else UpdateUserResult.SUCCESS
    }

    /**
     * The server names its errors by phrase key; the screen shows the phrases.
     */
    private suspend fun UserUpdateError.withPhrases() = UserUpdateError(
        address?.run { AddressUpdateError(streetError.phrases(), locationError.phrases()) },
        work?.run {
            // Each field's key list is turned into phrases on its own, and a section the server
            // left out stays null.
            WorkUpdateError(nameError.phrases(), addressError.phrases(), professionError.phrases(),
                wagesError.phrases())
        },
        payAccount?.run { PayAccountUpdateError(accountNumber.phrases(), bankName.phrases()) }
    )

    /**
     * A null list stays null rather than becoming empty, so a field with no errors shows none. The
     * keys are looked up in order, so a list of two keys gives two phrases.
     */
    private suspend fun List<String>?.phrases() = this?.map { getErrorByKey(it) }

    companion object {
        private const val ACCEPTED = 202
    }
}
