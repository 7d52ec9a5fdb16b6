// Stand-in for ViewPagerIndicator's LinePageIndicator (not served by Maven Central): only the view
// that a layout inflates and a binding looks up.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinePageIndicator extends View {
    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
