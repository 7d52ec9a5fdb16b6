/*
 * Holds the views of a section item row: title, summary, a toggle container, a divider layout, a
 * nested options list and an arrow icon. The adapter and handler are only kept for callers, since
 * no listener is set here.
 */
package app.listing

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import app.listing.SectionClickHandler as ClickHandler
import com.jaldero.R

class SectionItemViewHolder(@JvmField val adapter: SearchFilterAdapter, view: View, @JvmField val listener: ClickHandler) : BaseViewHolder(view) {
    /**
     * Each lookup uses !!, so a layout lacking any of these ids throws when the holder is built.
     */
    @JvmField val titleView: TextView = view.findViewById(R.id.title_field)!!
    @JvmField val summaryView: TextView = view.findViewById(R.id.sub_title_field)!!
    @JvmField val toggle: RelativeLayout = view.findViewById(R.id.container)!!
    @JvmField val divider: ConstraintLayout = view.findViewById(R.id.filter_section)!!
    @JvmField val recyclerView: RecyclerView = view.findViewById(R.id.options_list)!!
    @JvmField val arrowIcon: ImageView = view.findViewById(R.id.icon_view)!!
}
