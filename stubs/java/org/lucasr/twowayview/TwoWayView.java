// Stand-in for TwoWayView (not served by Maven Central): only the view that a layout inflates and
// a binding looks up.
package org.lucasr.twowayview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TwoWayView extends View {
    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
