/*
 * Shows notifications in a list using the platform two-line row, title over description, with
 * unread titles in bold. ListAdapter diffs each submitted list with DIFF, and every row click goes
 * to the click handler with that row's item.
 */
package mvg.dragonmoney.app.presentation.ui.notification.recycler

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mvg.dragonmoney.app.presentation.ui.notification.AdapterClickHandler
import mvg.dragonmoney.app.presentation.ui.notification.model.NotificationModel

class NotificationCenterAdapter(private val clickHandler: AdapterClickHandler) :
    ListAdapter<NotificationModel, NotificationCenterAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without text1 or text2 fail when the holder is created rather than
         * later at bind.
         */
        val title = view.findViewById<TextView>(android.R.id.text1)!!
        val description = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        // The style is set in both cases on each bind, since a recycled holder keeps the typeface
        // of the row it last showed.
        holder.title.setTypeface(null, if (item.markAsRead) Typeface.NORMAL else Typeface.BOLD)
        holder.description.text = item.description
        // The listener is replaced on each bind so it holds the item now at this position.
        holder.itemView.setOnClickListener { clickHandler.onItemClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NotificationModel>() {
            // Rows match by id, then count as unchanged only when the whole model is equal.
            override fun areItemsTheSame(oldItem: NotificationModel, newItem: NotificationModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NotificationModel, newItem: NotificationModel) =
                oldItem == newItem
        }
    }
}
