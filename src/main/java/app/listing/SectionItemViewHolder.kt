package app.listing

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.scroll.BaseViewHolder

/**
 * Looks up the row's child views once per holder. The inflated layout must contain all six ids, or
 * construction throws on the non-null properties.
 */
class SectionItemViewHolder(val adapter: SearchFilterAdapter, view: View, val listener: ClickHandler) : BaseViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.title_field)
    val subtitleView: TextView = view.findViewById(R.id.sub_title_field)
    val container: RelativeLayout = view.findViewById(R.id.container)
    val filterLayout: ConstraintLayout = view.findViewById(R.id.filter_section)
    val optionsList: RecyclerView = view.findViewById(R.id.options_list)
    val iconView: ImageView = view.findViewById(R.id.icon_view)
}
