/*
 * Opens the details screen for a tapped notification, added to the back stack so back returns to
 * the list.
 */
package mvg.dragonmoney.app.presentation.ui.notification

import androidx.fragment.app.Fragment
import mvg.dragonmoney.app.presentation.ui.notification.model.NotificationModel
import mvg.dragonmoney.app.shared.openFragment

class AdapterClickHandler(private val fragment: Fragment) {

    fun onItemClick(notificationModel: NotificationModel) {
        fragment.openFragment(NotificationDetailsFragment.getInstance(notificationModel), addToBackStack = true)
    }
}
