/*
 * Binds a price range row with two text fields and a range slider, and fills the fields from a
 * chosen range. A bound at or beyond the slider's matching end is shown as an empty field rather
 * than a number.
 */
package app.listing

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import units.CurrencyHelper
import app.filter.RangeCriteria
import text.Transliterator
import com.google.android.material.slider.RangeSlider
import com.jaldero.R

class PriceRangeHolder(val owner: SearchAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.label_price_min)!!
    @JvmField val minInput: EditText = itemView.findViewById(R.id.input_price_min)!!
    @JvmField val maxInput: EditText = itemView.findViewById(R.id.input_price_max)!!
    @JvmField val slider: RangeSlider = itemView.findViewById(R.id.range_slider)!!

    /**
     * Writes the formatted min and max values into the fields passed in, which shadow the holder's
     * own fields; the slider is only read for its bounds. Example with valueFrom 0 and valueTo
     * 100: minIndex 0 and maxIndex 50 clear the min field and show maxValue in the max field.
     */
    fun applyRange(
        minInput: EditText,
        maxInput: EditText,
        slider: RangeSlider,
        criteria: RangeCriteria,
        minIndex: Int,
        maxIndex: Int,
        minValue: String?,
        maxValue: String?
    ) {
        // If either value is missing, neither field is touched.
        if (maxValue == null) {
            return
        }
        if (minValue == null) {
            return
        }

        criteria.getSearchKey() == "s[min_price]"
        CurrencyHelper.getCurrencySymbol()

        var sliderMin = slider.valueFrom
        val sliderMax = slider.valueTo
        val min = minIndex.toFloat()
        var minVal: String? = minValue
        var maxVal: String? = maxValue
        if (min <= sliderMin && maxIndex >= sliderMax) {
            minVal = null
            maxVal = null
        } else if (min <= sliderMin) {
            minVal = null
        } else if (maxIndex >= sliderMax) {
            maxVal = null
        }
        val mn = minVal
        if (mn != null) {
            minInput.setText(Transliterator.format(mn))
        } else {
            minInput.text.clear()
        }
        val mx = maxVal
        if (mx != null) {
            maxInput.setText(Transliterator.format(mx))
        } else {
            maxInput.text.clear()
        }
    }
}
