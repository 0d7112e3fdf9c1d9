/*
 * Changes the password using the current and new ones, posting the response or an error to a plain
 * MutableLiveData, which hands its last value to each new observer.
 */
package mvg.dragonmoney.app.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.api.errorAs
import mvg.dragonmoney.app.data.models.http.ChangePasswordError
import mvg.dragonmoney.app.data.models.http.ChangePasswordResponse
import mvg.dragonmoney.app.presentation.root.BaseViewModel

class ChangePasswordViewModel(private val userApi: UserApi) : BaseViewModel() {

    val changePasswordLiveData = MutableLiveData<ChangePasswordResponse>()
    val changePasswordErrorLiveData = MutableLiveData<ChangePasswordError>()

    /**
     * When errorAs gives null, an empty ChangePasswordError is posted, so a failure still reaches
     * observers.
     */
    fun changePassword(currentPassword: String, newPassword: String) = request(
        { userApi.changePassword(currentPassword, newPassword) },
        onError = { changePasswordErrorLiveData.value = it.errorAs() ?: ChangePasswordError() }
    ) { changePasswordLiveData.value = it }
}
