/*
 * Adapter for the home tab's chip row: each SearchState in items becomes one TextView inflated
 * from the home tab item layout.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldero.R
import search.SearchState

/** The home tab's row of preset categories: one chip per tab, titled by its sortOrder, the selected one (isSaved) marked. */
class HomeTabAdapter : RecyclerView.Adapter<HomeTabAdapter.TabViewHolder>() {
    /**
     * A plain property, so assigning a new list triggers no redraw from this class.
     */
    var items: ArrayList<SearchState> = ArrayList()

    class TabViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_tab_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = items[position]
        holder.titleView.text = tab.sortOrder
        // isSaved may be null, and null counts as not selected.
        holder.titleView.isSelected = tab.isSaved == true
    }
}
