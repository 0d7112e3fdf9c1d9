/*
 * A RecyclerView adapter that shows each item of a fixed list as one line of simple_list_item_1.
 * The text lambda picks the line, and onClick gets the tapped item.
 */
package mvg.dragonmoney.app.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextListAdapter<T>(
    private val items: List<T>,
    private val text: (T) -> String,
    private val onClick: (T) -> Unit = {}
) : RecyclerView.Adapter<TextListAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = text(item)
        // The listener is set again on every bind and captures this position's item, so a recycled
        // holder reports the item it now shows.
        holder.textView.setOnClickListener { onClick(item) }
    }
}
