/*
 * Holds the title and summary views of a section header row. On any tap of the row, it passes the
 * holder and its adapter position, read at tap time, to the handler's startStep.
 */
package app.listing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import app.listing.SectionClickHandler as ClickHandler
import com.jaldero.R

class SectionHeaderViewHolder(@JvmField val adapter: SearchFilterAdapter, view: View, listener: ClickHandler) : BaseViewHolder(view) {
    @JvmField val titleView: TextView = view.findViewById(R.id.title_field)!!
    @JvmField val summaryView: TextView = view.findViewById(R.id.sub_title_field)!!

    init {
        view.setOnClickListener {
            listener.startStep(this@SectionHeaderViewHolder, adapterPosition)
        }
    }
}
