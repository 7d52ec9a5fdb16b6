/*
 * Forwards focus loss on a price field to the holder's onPriceEntered, casting the view to
 * TextView with the bound criteria.
 */
package app.listing

import android.view.View
import android.widget.TextView
import app.filter.SelectCriteria

class PriceFocusListener(
    val holder: PriceInputHolder,
    val criteria: SelectCriteria
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            holder.onPriceEntered(v as TextView, criteria)
        }
    }
}
