/*
 * Holds a titled row with a nested RecyclerView; @JvmField exposes the list as a plain field for
 * Java callers.
 */
package app.listing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldero.R

class TitledListHolder(val owner: SearchAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.label_price_min)!!
    @JvmField val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)!!
}
