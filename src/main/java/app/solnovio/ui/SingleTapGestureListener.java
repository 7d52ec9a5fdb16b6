/*
 * Marks the up event of a single tap as handled; the other callbacks keep their default false.
 */
package app.solnovio.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
