/*
 * Click handler for filter rows. It reads the row's selected flag from the holder class that its
 * kind names, then reports the opposite value to the adapter's option listener, together with the
 * option and the position. The holders only carry views and the flag, and the handler reads the
 * flag but never writes it.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Toggles the option of a clicked row and tells the adapter's option listener: the option, whether
 * it is now checked, and its position. Kinds 0 to 3 are the four row types.
 */
class FilterLambda(val adapter: FilterAdapter, val kind: Int) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        // Every kind other than 0 to 2, not only 3, is cast to IconViewHolder, and a kind that
        // does not match the holder's class throws ClassCastException.
        val selected = when (kind) {
            0 -> (holder as SelectableViewHolder).selected
            1 -> (holder as TextOptionViewHolder).selected
            2 -> (holder as RatingViewHolder).selected
            else -> (holder as IconViewHolder).selected
        }
        adapter.optionListener.invoke(adapter.options[position], !selected, position)
    }
}

class SelectableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    var selected = false
}

class TextOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    var selected = false
}

class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    lateinit var dotsView: View
    var selected = false
}

class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    lateinit var iconView: ImageView
    var selected = false
}
