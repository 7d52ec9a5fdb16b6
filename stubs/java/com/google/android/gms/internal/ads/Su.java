// Stand-in for the ad SDK's web view bridge (play-services-ads is not served by Maven Central),
// merged by R8 under this name: the web view it is bound to, held weakly.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public abstract class Su {
    public WeakReference b = new WeakReference(null);

    public WebView a() {
        return (WebView) b.get();
    }
}
