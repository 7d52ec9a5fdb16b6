/*
 * Keeps only one of a price range's two inputs focusable by touch at a time: when the watched
 * input gains focus, the other input loses touch focusability, and it gets it back when focus
 * leaves.
 */
package app.listing;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusableToggleListener implements View.OnFocusChangeListener {
    public final int kind;
    public final PriceRangeHolder holder;

    public FocusableToggleListener(PriceRangeHolder priceRangeHolder, int i) {
        this.kind = i;
        this.holder = priceRangeHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Kind 0 toggles maxInput; any other kind toggles minInput.
        switch (this.kind) {
            case 0:
                PriceRangeHolder priceRangeHolder = this.holder;
                Intrinsics.checkNotNullParameter(priceRangeHolder, "this$0");
                priceRangeHolder.maxInput.setFocusableInTouchMode(!z);
                return;
            default:
                PriceRangeHolder priceRangeHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(priceRangeHolder2, "this$0");
                priceRangeHolder2.minInput.setFocusableInTouchMode(!z);
                return;
        }
    }
}
