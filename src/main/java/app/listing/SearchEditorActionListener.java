/*
 * Forwards a price typed into a select filter to the holder's onPriceEntered when the keyboard's
 * done action fires, passing the filter's criteria along.
 */
package app.listing;

import android.view.KeyEvent;
import android.widget.TextView;

import app.filter.SelectCriteria;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PriceInputHolder holder;
    public final SelectCriteria criteria;

    public SearchEditorActionListener(PriceInputHolder priceInputHolder, SelectCriteria selectCriteria) {
        this.holder = priceInputHolder;
        this.criteria = selectCriteria;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PriceInputHolder priceInputHolder = this.holder;
        Intrinsics.checkNotNullParameter(priceInputHolder, "this$0");
        SelectCriteria selectCriteria = this.criteria;
        Intrinsics.checkNotNullParameter(selectCriteria, "$searchCriteria");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Other actions are not consumed, so the keyboard's default handling runs.
            return false;
        }
        // A null TextView fails this check before onPriceEntered is reached.
        Intrinsics.checkNotNullExpressionValue(textView, "textView");
        priceInputHolder.onPriceEntered(textView, selectCriteria);
        // Consumes the done action so the keyboard does not act on it further.
        return true;
    }
}
