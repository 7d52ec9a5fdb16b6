/*
 * Holds one HomeFeedAdapter row's button, found once by id when the holder is built, plus the
 * owning adapter.
 */
package app.listing

import android.view.View
import android.widget.Button
import com.jaldero.R
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder

class ButtonViewHolder(
    val owner: HomeFeedAdapter,
    view: View
) : BaseViewHolder(view) {

    val button: Button = view.findViewById<View>(R.id.content_loading_card_button) as Button

}
