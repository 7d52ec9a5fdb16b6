/*
 * Builds a scrolling list in code from the car in the companion field. With no car held, the
 * screen closes at once.
 */
package com.jaldero.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.tabs.BaseActivity
import search.FendaTo
import java.util.Locale

/**
 * Explains the price rating of the car handed over in [car]: every rating from the best to "no
 * rating", the car's own one marked, its price against the predicted price, and the reason when
 * the car could not be rated.
 */
class RatingExplanationsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val car = car
        if (car == null) {
            finish()
            return
        }
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        // 16 dp in pixels, so 32 at a density of 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        list.setPadding(padding, padding, padding, padding)
        // Six rows from 5 down to 0. Each label is a string resource looked up by name, starting
        // with rating_5.
        for (rating in 5 downTo 0) {
            val row = TextView(this)
            val label = getString(resources.getIdentifier("rating_$rating", "string", packageName))
            row.text = label.uppercase(Locale.getDefault())
            // car.rating is compared as text, so a rating of 3 marks the third row (5, 4, 3).
            if (rating.toString() == car.rating) {
                row.setTextColor(Color.parseColor("#02234C"))
                row.text = "\u25B6 " + row.text
            } else {
                row.setTextColor(Color.parseColor("#677B94"))
            }
            list.addView(row)
        }
        val prices = TextView(this)
        prices.text = car.getPriceText() + " / " + car.getRetailPriceText()
        list.addView(prices)
        val explanation = car.valuationExplanation
        // The title and text are added only when an explanation exists and has a name.
        if (explanation?.name != null) {
            val title = TextView(this)
            title.text = explanation.name
            list.addView(title)
            val text = TextView(this)
            text.text = explanation.description
            list.addView(text)
        }
        val scrollView = ScrollView(this)
        scrollView.addView(list)
        setContentView(scrollView)
    }

    companion object {
        /**
         * Static, so the car stays held after the screen closes until it is reassigned.
         */
        @JvmField
        var car: FendaTo? = null
    }
}
