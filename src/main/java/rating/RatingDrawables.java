/*
 * A single switch turns an integer rating into a drawable resource id.
 */
package rating;

import com.jaldero.R;

/**
 * The dot drawn for a rating from 0 to 5; any other value gets the rating-0 dot.
 */
public final class RatingDrawables {

    /**
     * For example, forRating(3) gives rating_dot_3, while forRating(-1) and forRating(6) both give
     * rating_dot_0.
     */
    public static int forRating(int rating) {
        switch (rating) {
            case 1:
                return R.drawable.rating_dot_1;
            case 2:
                return R.drawable.rating_dot_2;
            case 3:
                return R.drawable.rating_dot_3;
            case 4:
                return R.drawable.rating_dot_4;
            case 5:
                return R.drawable.rating_dot_5;
            default:
                return R.drawable.rating_dot_0;
        }
    }
}
