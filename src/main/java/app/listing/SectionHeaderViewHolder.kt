package app.listing

import android.view.View
import android.widget.TextView
import app.scroll.BaseViewHolder

class SectionHeaderViewHolder(val adapter: SearchFilterAdapter, view: View, listener: ClickHandler) : BaseViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.title_field)
    val subtitleView: TextView = view.findViewById(R.id.sub_title_field)

    init {
        view.setOnClickListener {
            // The position is read at click time, so it matches the row's current place in the
            // list.
            listener.startStep(this@SectionHeaderViewHolder, adapterPosition)
        }
    }
}
