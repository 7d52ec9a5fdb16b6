/*
 * Handles clicks on the search dialog's buttons and picks its behaviour from the mode given at
 * construction. Mode 0 only dismisses the dialog. Mode 1 wipes the criteria's selection before
 * reporting. Any other mode applies the selection, shows a toast of the chosen options, reports it
 * and logs analytics. Results reach the caller through the dialog's resultCallback, whose listener
 * is cast to SearchSelectionListener.
 */
package app.filter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.main.SearchSelectionListener
import com.google.firebase.analytics.FirebaseAnalytics
import app.filter.BrandModelFilter as BrandModelSearchCriteria

/**
 * SearchDialog creates instances with mode 0 for the close button, 1 for cancel and 2 for confirm.
 */
class DialogClickListener(val dialog: SearchDialog, val mode: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (mode) {
      // close button
      0 -> {
        dialog.dismiss()
      }
      // clear the current selection and report it
      1 -> {
        dialog.dismiss()
        dialog.loadingDialog?.dismiss()
        // The three fields are nulled before the callback runs, so what is reported is an empty
        // selection.
        dialog.searchCriteria?.selections = null
        dialog.searchCriteria?.selectedName = null
        dialog.searchCriteria?.secondSelectedName = null
        dialog.resultCallback?.let { (it.listener as SearchSelectionListener).onCriteriaSelected(it.criteria as SearchCriteria?) }
      }
      // apply the current selection and report it
      else -> {
        val searchCriteria = dialog.searchCriteria
        if (searchCriteria is BrandModelSearchCriteria) {
          // Only brand/model criteria are updated here, and matchingModels is read after the
          // update. More than one match logs the whole list.
          searchCriteria.updateSelection(true)
          val matchingModels = searchCriteria.matchingModels
          if (matchingModels.size > 1) {
            val mFBundle = Bundle()
            mFBundle.putString("content", matchingModels.toString())
            FirebaseAnalytics.getInstance(dialog.context).logEvent("multiple_brands_selected", mFBundle)
          }
        }
        dialog.dismiss()
        dialog.loadingDialog?.dismiss()
        // The toast appears only if something survives cleaning; for example "a,,b, " becomes
        // "a,b", while ", " becomes empty and shows nothing.
        if (SearchDialog.cleanOptions(dialog.searchCriteria!!.displayableOptions()).isNotEmpty()) {
          Toast.makeText(dialog.context, SearchDialog.cleanOptions(dialog.searchCriteria!!.displayableOptions()), Toast.LENGTH_SHORT).show()
        }
        dialog.resultCallback?.let { (it.listener as SearchSelectionListener).onCriteriaSelected(it.criteria as SearchCriteria?) }
        if (dialog.searchCriteria != null) {
          val mFBundle = Bundle()
          mFBundle.putString("item_name", dialog.searchCriteria.searchKey)
          FirebaseAnalytics.getInstance(dialog.context).logEvent("selected_search_criteria", mFBundle)
        }
      }
    }
  }
}
