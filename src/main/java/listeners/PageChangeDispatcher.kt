/*
 * Forwards page events according to kind. Kind 1 fans each event out to a listener list, kind 0
 * disables a toggle, kind 2 opens the country picker in the searches tab when the scroll state
 * becomes 1, and other kinds reload a searches fragment on scroll-state changes.
 */
package listeners

import app.ui.popup.ChangeListener
import com.jaldero.R
import com.jaldero.fragments.search.SearchContainerFragment
import tabs.TabState

class PageChangeDispatcher(val kind: Int, val target: Any?): ChangeListener() {
    /**
     * The no-argument form is a kind 1 dispatcher; a capacity of 3 only sizes the list, which can
     * still grow.
     */
    constructor(): this(1, ArrayList<ChangeListener>(3))
    override fun onPageSelected(position: Int) {
        when(kind) {
            1 -> {
                try {
                    for (listener in target as ArrayList<ChangeListener>) {
                        listener.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    // Adding or removing listeners during the loop makes the iterator throw, and
                    // that error is rethrown with a message naming the misuse, keeping the cause.
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }

            0 -> {
                (target as PageToggle).setEnabled(false)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when(kind) {
            1 -> {
                try {
                    for (listener in target as ArrayList<ChangeListener>) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when(kind) {
            1 -> {
                try {
                    for (listener in target as ArrayList<ChangeListener>) {
                        listener.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
            2 -> {
                if (state == 1) {
                    // The tabs must include a searches container, or the non-null cast throws.
                    val searches = (target as Array<TabState>?)
                        ?.find { it.fragment is SearchContainerFragment }?.fragment as SearchContainerFragment
                    // The fragment is reloaded before its nav controller navigates to the country
                    // picker.
                    searches.reload()
                    searches.getNavController().navigate(R.id.action_global_countryPickFragment, null)
                }
            }
            0 -> {
                (target as PageToggle).setEnabled(false)
            }
            else -> {
                (target as SearchContainerFragment).reload()
            }
        }
    }
}
