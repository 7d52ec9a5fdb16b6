/*
 * Holds a recycler row whose view must contain a LinearLayout with id container; construction
 * throws otherwise.
 */
package app.listing

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldero.R

class LinearContainerHolder(val owner: SearchAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val container: LinearLayout = itemView.findViewById(R.id.container)!!
}
