/*
 * Deletes a notification when its row is swiped left or right. Dragging is off, since drag
 * directions are 0 and onMove refuses moves. On a swipe it reads the item at the row's position
 * from the adapter's current list. It then asks the notification center view model to delete it by
 * id.
 */
package mvg.dragonmoney.app.presentation.ui.notification

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.presentation.ui.notification.recycler.NotificationCenterAdapter
import mvg.dragonmoney.app.presentation.viewModels.NotificationCenterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Suppress("UNUSED_PARAMETER")
class SwipeHelperCallback(private val fragment: NotificationCenterFragment, context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Returning false means no row is ever moved.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = fragment.binding.notificationItems.adapter as NotificationCenterAdapter
        // The position is read at swipe time, so it matches the list the adapter shows.
        val notification = adapter.currentList[viewHolder.adapterPosition]
        // The id goes out as a decimal string, so 42L becomes "42".
        fragment.getViewModel<NotificationCenterViewModel>().deleteNotification(notification.id.toString())
    }
}
