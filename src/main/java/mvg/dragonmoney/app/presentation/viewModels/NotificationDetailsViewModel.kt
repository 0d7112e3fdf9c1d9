/*
 * Marks one notification read or unread, or deletes it, and posts an event after each action so
 * the screen can react.
 */
package mvg.dragonmoney.app.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import mvg.dragonmoney.app.data.api.NotificationApi
import mvg.dragonmoney.app.presentation.root.BaseViewModel

class NotificationDetailsViewModel(private val notificationApi: NotificationApi) : BaseViewModel() {

    val readNotificationLiveData = MutableLiveData<Unit>()
    val deleteNotificationLiveData = MutableLiveData<Unit>()

    fun getDetailNotificationPhrases() = getPhrases(listOf("mark_as_unread", "delete"))

    /**
     * isRead is sent as given, so the same call can mark a notification read or unread.
     */
    fun readNotification(id: Long, isRead: Boolean) =
        request({ notificationApi.readNotification(id, isRead) }) { readNotificationLiveData.value = Unit }

    fun deleteNotification(id: String) =
        request({ notificationApi.deleteNotification(id) }) { deleteNotificationLiveData.value = Unit }
}
