/*
 * Holds the views of one recent-search row, looked up once when the holder is created. Title,
 * badge and content views must exist or the `!!` fails construction; subtitle, header and chips
 * views stay null when absent or of another type.
 */
package app.solnovio.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import search2.SearchAgentBinder

class CellViewHolder(view: View) : BaseViewHolder(view) {
    val titleView: TextView = itemView.findViewById<TextView>(2131297352)!!
    val subtitleView: TextView? = itemView.findViewById<View>(2131297280) as? TextView
    val badgeView: TextView = itemView.findViewById<TextView>(2131297038)!!
    val headerLayout: RelativeLayout? = itemView.findViewById<View>(2131297199) as? RelativeLayout
    val contentLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(2131297278)!!
    val chipsLayout: LinearLayout? = itemView.findViewById<View>(2131297195) as? LinearLayout
    /**
     * A new binder replaces this one each time the adapter binds the row.
     */
    var detailsBinder: SearchAgentBinder? = null
}
