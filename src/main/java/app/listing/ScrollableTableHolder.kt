/*
 * Holds a row with a horizontally scrolling table of two rows and an action button; each lookup
 * uses !!, so a layout missing any of these ids fails at construction.
 */
package app.listing

import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.TableRow
import androidx.recyclerview.widget.RecyclerView
import com.jaldero.R

class ScrollableTableHolder(val owner: SearchAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val scrollView: HorizontalScrollView = itemView.findViewById(R.id.table_scroll)!!
    val firstRow: TableRow = itemView.findViewById(R.id.table_first_row)!!
    val secondRow: TableRow = itemView.findViewById(R.id.table_second_row)!!
    val actionButton: Button = itemView.findViewById(R.id.buttonOK)!!
}
