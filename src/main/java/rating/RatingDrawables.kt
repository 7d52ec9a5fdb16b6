package rating

import com.jaldero.R

/**
 * The dot drawn for each rating from 0 to 5, in the rating's colour; 0 is the grey of an unfilled
 * dot.
 */
object RatingDrawables {
    @JvmStatic
    fun forRating(rating: Int): Int = when (rating) {
        5 -> R.drawable.rating_dot_5
        4 -> R.drawable.rating_dot_4
        3 -> R.drawable.rating_dot_3
        2 -> R.drawable.rating_dot_2
        1 -> R.drawable.rating_dot_1
        else -> R.drawable.rating_dot_0
    }
}
