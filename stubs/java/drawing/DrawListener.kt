// Stand-in for an outside library's first-draw listener holder (not identified, not served): the
// draw listener it registered.
package drawing

import android.view.ViewTreeObserver

class DrawListener(@JvmField val listener: ViewTreeObserver.OnDrawListener)
