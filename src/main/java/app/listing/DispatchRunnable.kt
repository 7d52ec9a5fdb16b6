/*
 * Runs one of six deferred actions selected by opcode, casting target and payload to whatever that
 * branch needs. The actions are: inserting a feed item, resetting the home tab for a new sort
 * order, delivering two kinds of activity result to a registry, capping a bottom sheet's height,
 * or passing a result to a listener. The object holds no state beyond its four constructor values.
 * A target that does not match the opcode throws a ClassCastException inside run. Any opcode above
 * 4, or any negative one, reaches the listener branch.
 */
package app.listing

import android.content.Intent
import android.content.IntentSender
import android.view.View
import android.widget.FrameLayout
import com.jaldero.fragments.home.HomeTabFragment
import experiments.FeatureFlags as RemoteFlags
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult as SyncResult
import forward.ResultHolder
import forward.ResultListener
import search.SearchState as SortOrder
import androidx.activity.result.ActivityResultRegistry as TaskRegistry
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import java.io.Serializable

/**
 * Deferred action chosen by [opcode]; [target], [index] and [payload] are its arguments.
 */
class DispatchRunnable(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val opcode: Int
) : Runnable {

    /**
     * The dialog becomes target and the content view becomes payload; index is kept and later used
     * as the gravity applied when the sheet is capped.
     */
    constructor(dialog: SheetDialog, view: View, index: Int) : this(dialog, index, view, 4)

    override fun run() {
        when (opcode) {
            0 -> {
                val adapter = target as HomeFeedAdapter
                val i = index
                // Inserts only at a position that is already occupied: with 3 items, index 3 is
                // skipped rather than appended, and larger indexes are ignored as well.
                if (adapter.items.size > i) {
                    // The two marker strings are gated by remote flags and skip the duplicate
                    // check; any other payload is inserted only if an equal item is not already in
                    // the list.
                    if (payload == "banner") {
                        if (RemoteFlags.isEnabled(6)) {
                            adapter.items.add(i, payload)
                            adapter.notifyItemRangeInserted(i, 1)
                        }
                    } else if (payload == "carValuation") {
                        if (RemoteFlags.isEnabled(7)) {
                            adapter.items.add(i, payload)
                            adapter.notifyItemRangeInserted(i, 1)
                        }
                    } else if (!adapter.items.contains(payload as Any)) {
                        adapter.items.add(i, payload)
                        adapter.notifyItemRangeInserted(i, 1)
                    }
                }
                return
            }
            1 -> {
                val fragment = target as HomeTabFragment
                val adapter2 = fragment.adapter
                if (adapter2 != null) {
                    val oldSize = adapter2.items.size
                    // Reports every current row as removed; the items list itself is not cleared
                    // here.
                    adapter2.notifyItemRangeRemoved(0, oldSize)
                }
                val index = index
                fragment.selectedIndex = index
                val resultsFragment = fragment.searchResultsFragment
                val sortOrder = payload as SortOrder?
                if (resultsFragment != null) {
                    resultsFragment.sortOrder = sortOrder
                }
                // The non-null assertion throws if payload was null, after the index and the
                // results fragment have already been updated.
                fragment.applySearchParams(fragment.buildSearchParams(sortOrder!!))
                return
            }
            2 -> {
                val manager = target as TaskRegistry
                val resultValue = (payload as SyncResult<*>).value as Serializable?
                // Goes to the callback registered for the request code, or is kept until one
                // registers; a launched request gets its result at most once.
                manager.dispatchResult(index, resultValue)
                return
            }
            3 -> {
                val registry = target as TaskRegistry
                val e = payload as IntentSender.SendIntentException
                val action = index
                // Wraps the send failure in an intent with the intent-sender request action and
                // exception extra, so the receiving contract sees the exception instead of a
                // normal result.
                val intentSenderRequest = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                // Result code 0 equals Activity.RESULT_CANCELED.
                registry.dispatchResult(action, 0, intentSenderRequest)
                return
            }
            4 -> {
                val dialog = target as SheetDialog
                val contentView = payload as View
                // The cap is 80% of screen height: a 2000 px display gives 1600, so a 1700 px
                // sheet is shrunk to 1600 and a 1500 px one is left alone.
                val maxAllowedHeight = (dialog.context.resources.displayMetrics.heightPixels / 1.25).toInt()
                if (contentView.height > maxAllowedHeight) {
                    // Assumes the content view sits in a FrameLayout; params of any other type
                    // throw here.
                    val params = contentView.layoutParams as FrameLayout.LayoutParams
                    params.height = maxAllowedHeight
                    params.gravity = index
                    contentView.layoutParams = params
                }
                return
            }
            else -> {
                ((target as ResultHolder).listener as ResultListener).deliver(index, payload as Serializable?)
                return
            }
        }
    }
}
