package app.listing

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OptionViewHolder
import billing.SelectedCarHolder
import com.jaldero.R
import search.SearchQuery
import search.SearchState

/**
 * Row click of the list adapters; [kind] picks where the tap goes, with [target] and [extra] cast
 * to what that kind pairs them with.
 */
class ItemClickListener(val target: Any?, val kind: Int, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The tapped holder's position, which is -1 while the row is being removed, goes to
            // the row function.
            0, 6, 12 -> (target as Function1<Any?, Any?>).invoke((extra as RecyclerView.ViewHolder).bindingAdapterPosition)
            // An option row flips its selection; the position and the new state go to the
            // selection function.
            11 -> {
                val holder = target as OptionViewHolder
                (extra as Function2<Any?, Any?, Any?>).invoke(holder.bindingAdapterPosition, !holder.selected)
            }
            // "View all" on a home tab's header opens the results of the tab's search.
            else -> {
                val adapter = target as HomeFeedAdapter
                val tab = extra as SearchState
                val query = SearchQuery()
                query.setParameters(HashMap(tab.extras ?: HashMap<Any?, Any?>()))
                SelectedCarHolder.searchQuery = query
                adapter.helper?.navigate(R.id.navigate_to_search_results_fragment, bundleOf("title" to tab.sortOrder))
            }
        }
    }
}
