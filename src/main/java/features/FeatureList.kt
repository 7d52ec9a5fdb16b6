package features

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A car row's facts as icon and label pairs, [columns] to a line: label i goes with icon i drawn
 * at the given size, and a missing label is left out with its icon.
 */
class FeatureList {
    var context: Context? = null
    var container: LinearLayout? = null
    var labels: ArrayList<String?> = ArrayList()
    var icons: ArrayList<Drawable> = ArrayList()
    var columns = 1

    fun render(iconSize: Float, onClick: View.OnClickListener?) {
        val container = container ?: return
        container.removeAllViews()
        container.orientation = LinearLayout.VERTICAL
        var line: LinearLayout? = null
        var count = 0
        for (i in labels.indices) {
            val label = labels[i]
            if (label.isNullOrEmpty()) continue
            if (count % columns == 0) {
                line = LinearLayout(context).also { container.addView(it) }
            }
            val cell = TextView(context)
            cell.text = label
            cell.gravity = Gravity.CENTER_VERTICAL
            val icon = icons.getOrNull(i)?.mutate()
            icon?.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
            cell.setCompoundDrawables(icon, null, null, null)
            if (onClick != null) cell.setOnClickListener(onClick)
            line!!.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            count++
        }
    }
}
