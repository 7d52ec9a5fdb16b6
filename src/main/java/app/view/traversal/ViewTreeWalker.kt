/*
 * Yields the root view, then every descendant in depth-first order when the root is a ViewGroup.
 */
package app.view.traversal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

class ViewTreeWalker(private val root: View) {

    suspend fun SequenceScope<View>.walk() {
        yield(root)
        if (root is ViewGroup) {
            yieldAll(root.descendants)
        }
    }
}
