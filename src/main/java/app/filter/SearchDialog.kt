/*
 * Provides a searchable selection dialog on top of the library's BaseSearchDialogCompat. The
 * constructor stores the criteria and the items, and init connects a SimpleSearchFilter to a
 * result listener. setupView then binds the views, chooses a single- or multi-select FilterAdapter
 * and attaches DialogClickListener to the close, cancel and confirm buttons. The same criteria
 * object is handed to the adapter and read by the click listeners, which change or report its
 * selection. loadingDialog and resultCallback are assigned from outside and used by
 * DialogClickListener when the dialog closes.
 */
package app.filter

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.FilterResultLambda
import ir.mirrajabi.searchdialog.SimpleSearchFilter as SearchItemFilter
import app.shared.SearchFilterLambda
import app.filter.SearchDialogLauncher as ResultCallback
import com.jaldero.R
import ir.mirrajabi.searchdialog.core.BaseFilter
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat
import ir.mirrajabi.searchdialog.core.SearchResultListener

class SearchDialog(context: Context, searchCriteria: SearchCriteria, val title: String?, val multiSelect: Boolean?, items: ArrayList<Any>?, val listener: SearchResultListener<Any>?) : BaseSearchDialogCompat<Any>(context, items) {
  companion object {
    // Drops empty and blank-only entries from a comma separated list
    fun cleanOptions(options: String) = options.split(",").filter{ part -> part.isNotEmpty() && part != " " }.joinToString(",")
  }
  var titleView: TextView? = null
  @JvmField var searchInput: EditText? = null
  @JvmField var resultsList: RecyclerView? = null
  @JvmField var progressBar: ProgressBar? = null
  var cancelButton: Button? = null
  var confirmButton: Button? = null
  val hint: String = "Type to search for..."
  @JvmField val handler = Handler()
  /**
   * The value is held as nullable, so readers such as DialogClickListener use safe calls or !!.
   */
  val searchCriteria: SearchCriteria? = searchCriteria
  var loadingDialog: SearchDialog? = null
  var resultCallback: ResultCallback? = null

  init {
    // The listener must exist before the next line, because the filter receives it at
    // construction.
    filterResultListener = FilterResultLambda(24, this)
    filter = SearchItemFilter(this.items, filterResultListener)
  }

  override fun getLayoutId(): Int {
    return R.layout.filter
  }

  /**
   * The base dialog calls this with the view inflated from getLayoutId; each cast throws if the
   * layout lacks that id.
   */
  override fun setupView(itemView: View) {
    setContentView(itemView)
    window!!.setBackgroundDrawableResource(R.color.colorBackgroundOpaque)
    setCancelable(true)

    titleView = itemView.findViewById<View>(R.id.search_title) as TextView
    searchInput = itemView.findViewById<View>(R.id.search_input) as EditText
    resultsList = itemView.findViewById<View>(R.id.search_results_list) as RecyclerView
    progressBar = itemView.findViewById<View>(R.id.progress_bar) as ProgressBar

    titleView!!.text = title

    searchInput!!.hint = hint
    progressBar!!.isIndeterminate = true
    progressBar!!.visibility = View.GONE

    cancelButton = itemView.findViewById(R.id.cancel_button)
    confirmButton = itemView.findViewById(R.id.confirm_button)

    itemView.findViewById<View>(R.id.close_button)!!.setOnClickListener(DialogClickListener(this, 0))
    var adapter = FilterAdapter(context, R.layout.search_result_item, items, searchCriteria)
    // multiSelect!! throws when null. When it is true, the adapter is rebuilt with the multiselect
    // row layout and textMode enabled.
    if (multiSelect!!) {
      adapter = FilterAdapter(context, R.layout.multiselect_search_result_item, items, searchCriteria)
      adapter.textMode = multiSelect
    }
    searchInput!!.onFocusChangeListener = ViewFocusListener(0, this)
    adapter.listener = listener
    adapter.host = this
    filterResultListener = filterResultListener
    this.adapter = adapter
    // Focus is cleared after the focus listener is attached, so the listener can react when the
    // field next gains focus.
    searchInput!!.clearFocus()
    (filter as BaseFilter<*>).onPerformFilterListener = SearchFilterLambda(8, this)
    // For the region key only the label changes; the button still runs mode 1, clearing the
    // selection.
    if (searchCriteria?.searchKey == "s[in_regions]") {
      cancelButton!!.text = context.getString(R.string.continue_button)
    }
    cancelButton!!.setOnClickListener(DialogClickListener(this, 1))
    confirmButton!!.setOnClickListener(DialogClickListener(this, 2))
    // The count view is optional, so a layout without it is skipped.
    findViewById<TextView>(R.id.count)?.visibility = View.GONE
  }
}
