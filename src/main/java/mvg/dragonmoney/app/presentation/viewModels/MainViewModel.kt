/*
 * Loads the main screen's data: phrases and settings merged into one map, the user, the unread
 * count, loans, and the loan percent for a given amount and number of days. It also sends the push
 * token. Each result lands in its own LiveData.
 */
package mvg.dragonmoney.app.presentation.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import mvg.dragonmoney.app.data.api.BaseLoansApi
import mvg.dragonmoney.app.data.api.NotificationApi
import mvg.dragonmoney.app.data.api.UserApi
import mvg.dragonmoney.app.data.models.http.LoanPercentResponse
import mvg.dragonmoney.app.data.models.http.LoansResponseModel
import mvg.dragonmoney.app.data.models.http.UserModel
import mvg.dragonmoney.app.presentation.root.BaseViewModel

class MainViewModel(
    private val userApi: UserApi,
    private val loansApi: BaseLoansApi,
    private val notificationApi: NotificationApi
) : BaseViewModel() {

    val userFlow = MutableLiveData<UserModel>()

    val initializerMainPageLiveData = MutableLiveData<HashMap<String, String>>()

    val notificationsLiveData = MutableLiveData<Int>()

    val loansLiveData = MutableLiveData<List<LoansResponseModel>>()

    fun initMainPage(phraseKeys: List<String>, settingKeys: List<String>) {
        // Settings are requested only after the phrases arrive. In the merged map, a setting
        // replaces a phrase with the same key, and the user request runs alongside both.
        request({ settingsApi.getPhrases(phraseKeys.joinToString(",")) }) { phrases ->
            request({ settingsApi.getSettings(settingKeys.joinToString(",")) }) { settings ->
                initializerMainPageLiveData.value = HashMap(phrases + settings)
            }
        }
        request({ userApi.getUser() }) { userFlow.value = it }
    }

    /**
     * Only the count of unread notifications is kept, so 2 unread out of 5 gives 2.
     */
    fun getNotification() = request({ notificationApi.getNotifications() }) { list ->
        notificationsLiveData.value = list.count { !it.markAsRead }
    }

    fun sendFCMTokenToServer() {
        // The token is sent only after Firebase delivers it, and a failed token fetch sends
        // nothing.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            request({ userApi.sendFcmToken(token) }) {}
        }
    }

    /**
     * Each call makes a new LiveData, so callers must observe the one returned.
     */
    fun getLoanPercent(amount: Int, days: Int): LiveData<LoanPercentResponse> =
        MutableLiveData<LoanPercentResponse>().also { result ->
            request({ loansApi.getLoanPercent(amount, days) }) { result.value = it }
        }

    fun getLoans() = request({ loansApi.getLoans() }) { loansLiveData.value = it }
}
