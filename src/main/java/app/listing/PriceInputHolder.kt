/*
 * Binds a single price input row and handles a finished entry. The text is cut down to digits and
 * stored in the criteria, and a delayed refresh is scheduled on the main thread. Then the keyboard
 * is hidden and focus is cleared.
 */
package app.listing

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.SelectCriteria
import app.ui.actions.MultiStepLambda
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.jaldero.R

class PriceInputHolder(val owner: SearchAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val minLabel: TextView = itemView.findViewById(R.id.label_price_min)!!
    val maxLabel: TextView = itemView.findViewById(R.id.label_price_max)!!
    val inputField: EditText = itemView.findViewById(R.id.input_price)!!
    /**
     * Pending delayed refresh; it is replaced on each entry, so only the latest one runs.
     */
    var searchJob: Job? = null

    fun onPriceEntered(view: TextView, criteria: SelectCriteria) {
        val raw = view.text.toString()
        // Strips every non-digit, e.g. "1 200 $" becomes "1200"; empty, zero or out-of-Int-range
        // input gives no positive value and clears the criteria value.
        val sanitized = Pattern.compile("\\D").matcher(raw).replaceAll("")
        val parsed = sanitized.toIntOrNull()
        criteria.updateValue(
            if (parsed != null && parsed > 0) parsed.toString() else null
        )
        val refresher = MultiStepLambda(owner, 3, criteria)
        val j = searchJob
        if (j != null) {
            j.cancel(null)
        }
        val refreshRunnable = DelayedRefreshCoroutine(refresher)
        // restart the delayed refresh so quick successive edits trigger only one refresh
        searchJob = CoroutineScope(Dispatchers.Main).launch { refreshRunnable.run() }
        // Uses the field's own window token, so the keyboard shown for this field is the one
        // hidden.
        val imm = owner.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = view.windowToken
        imm.hideSoftInputFromWindow(token, 0)
        if (view.isFocusable) {
            view.clearFocus()
        }
    }
}
