// Stand-in for non-public internals of Compose UI (the view that owns a composition, as R8 named
// it, and its drag-and-drop manager); only the members the built code touches.
package app.ui.embedding

import android.view.ViewGroup

class Clock(@JvmField val androidViewsHandler: ViewGroup?, @JvmField val dragAndDropManager: Any?)

/** The nodes that take part in the drag in progress. */
class DragDropManager {
    @JvmField val interestedNodes = LinkedHashSet<Any>()
}
