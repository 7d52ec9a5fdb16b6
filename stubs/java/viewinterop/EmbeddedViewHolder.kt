// Stand-in for a non-public internal of Compose UI (the holder of a view embedded in a
// composition); only the members the merged SwitchLambda touches.
package viewinterop

import android.graphics.Canvas
import android.view.View

class EmbeddedViewHolder(@JvmField val view: View) {
    @JvmField var isDrawing = false

    fun draw(canvas: Canvas) {
        view.draw(canvas)
    }
}
