package rating;

import com.jaldero.R;

/**
 * The dot drawable for a rating from 1 to 5; 0 (or anything else) gives the grey empty dot.
 */
public final class RatingDrawables {
    public static int getRatingDrawable(int rating) {
        switch (rating) {
            case 5:
                return R.drawable.rating_dot_5;
            case 4:
                return R.drawable.rating_dot_4;
            case 3:
                return R.drawable.rating_dot_3;
            case 2:
                return R.drawable.rating_dot_2;
            case 1:
                return R.drawable.rating_dot_1;
            default:
                return R.drawable.rating_dot_0;
        }
    }
}
