/*
 * Looks up the badge drawable by a name built from the raw rating string, and picks the text
 * colour from the rating's numeric value.
 */
package labels

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import search.FendaTo

/**
 * Styles a car row's badge after the car's rating: the rating's label background, with white text
 * on ratings 3 to 5 and half-transparent dark grey below.
 */
fun setLabelValue(context: Context, car: FendaTo, label: TextView) {
    label.setBackgroundResource(
        context.resources.getIdentifier("save_label_aurating_" + car.rating, "drawable", context.packageName)
    )
    // A null or non-numeric rating counts as 0, so "4" gives white text while "2" or "x" give
    // grey.
    label.setTextColor(Color.parseColor(if ((car.rating?.toIntOrNull() ?: 0) > 2) "#FFFFFF" else "#8031333D"))
}
