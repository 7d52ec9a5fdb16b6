// Stand-in for the Criteo publisher SDK's banner (Criteo is not served by Maven Central): the
// calls the built code makes; no ad service is reached, so it loads nothing.
package com.criteo.publisher;

import android.content.Context;
import android.widget.FrameLayout;

public class CriteoBannerView extends FrameLayout {
    public CriteoBannerView(Context context) {
        super(context);
    }

    /**
     * Does nothing in this stub, unlike Criteo, which requests and shows a banner.
     */
    public void loadAd() {
    }
}
