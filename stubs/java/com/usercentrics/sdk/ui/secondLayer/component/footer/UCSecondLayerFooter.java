// Stand-in for the Usercentrics consent SDK's second-layer footer view (not served by Maven
// Central): only its view model field.
package com.usercentrics.sdk.ui.secondLayer.component.footer;

public final class UCSecondLayerFooter {
    public tb.c_2 a0;

    // The footer's button tap (OnClickDispatcher kind 20); the stand-in SDK has nothing to save.
    public static void m(UCSecondLayerFooter footer) {
    }
}
