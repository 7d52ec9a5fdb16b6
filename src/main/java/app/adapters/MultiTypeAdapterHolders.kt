/*
 * Row holders for a list with several row types. Each keeps lateinit references to its row's
 * views, and reading one before it is assigned throws UninitializedPropertyAccessException. Only
 * OptionViewHolder also keeps state: a selected flag that starts false in every new holder.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A car row of a MultiTypeAdapter; the adapter looks its views up when it creates it.
 */
class CarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var linkView: TextView
    lateinit var ratingView: TextView
    lateinit var ratingDots: View
    lateinit var co2View: TextView
    lateinit var badgeView: TextView
    lateinit var extraInfoView: View
    lateinit var mileageView: TextView
    lateinit var imageView: ImageView
}

/**
 * An option row of a MultiTypeAdapter, with whether it shows as selected.
 */
class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    /**
     * The flag lives on the holder, not on the option, so a reused holder carries the last value
     * written until it is set again.
     */
    var selected = false
}

/**
 * A feed row of a MultiTypeAdapter: the title and the picture.
 */
class AlertViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    lateinit var dealerImageView: ImageView
}
