/*
 * Holds a title and a nested RecyclerView, looked up by label_price_min and recycler_view; if
 * either is missing, construction throws.
 */
package app.listing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldero.R

class TitledRecyclerHolder(val owner: SearchAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.label_price_min)!!
    @JvmField val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)!!
}
