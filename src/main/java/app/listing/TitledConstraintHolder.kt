/*
 * Holds a titled row with a subtitle and a constraint container; the title is looked up by the
 * label_price_min id, so the layout must define that id.
 */
package app.listing

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldero.R

class TitledConstraintHolder(val owner: SearchAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.label_price_min)!!
    val subtitleView: TextView = itemView.findViewById(R.id.subtitle)!!
    val container: ConstraintLayout = itemView.findViewById(R.id.range_container)!!
}
