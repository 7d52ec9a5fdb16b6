// Stand-in for Criteo's native ad loader (Criteo is not served by Maven Central). No Criteo
// service is reached, so no native ad ever arrives to hand to a listener.
package com.criteo.publisher.advancednative;

public class CriteoNativeLoader {
    /** Hands a loaded ad to the loader's listener (R8's accessor for it). */
    public static void b(CriteoNativeLoader loader, CriteoNativeAd ad) {
    }
}
