/*
 * Loads the notification list and changes it on the server. Marking all as read or deleting one
 * reloads the list, while deleting all only posts an event.
 */
package mvg.dragonmoney.app.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import mvg.dragonmoney.app.data.api.NotificationApi
import mvg.dragonmoney.app.presentation.root.BaseViewModel
import mvg.dragonmoney.app.presentation.ui.notification.model.NotificationModel

class NotificationCenterViewModel(private val notificationApi: NotificationApi) : BaseViewModel() {

    /**
     * Replaced with the full list on each load.
     */
    val notificationsLiveData = MutableLiveData<List<NotificationModel>>()
    val deleteAllNotifyLiveData = MutableLiveData<Unit>()

    fun getNotification() =
        request({ notificationApi.getNotifications() }) { notificationsLiveData.value = it }

    fun getCenterNotificationPhrases() = getPhrases(listOf("notification"))

    fun deleteAllNotifications(lastId: String) =
        request({ notificationApi.deleteAll(lastId) }) { deleteAllNotifyLiveData.value = Unit }

    /**
     * Reloads the list afterwards so it shows the new read state.
     */
    fun markReadAllNotifications(lastId: String) =
        request({ notificationApi.readAll(lastId) }) { getNotification() }

    /**
     * Reloads the list afterwards so the deleted notification disappears.
     */
    fun deleteNotification(id: String) =
        request({ notificationApi.deleteNotification(id) }) { getNotification() }
}
