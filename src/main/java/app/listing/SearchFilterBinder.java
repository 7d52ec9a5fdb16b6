/*
 * Keeps a range filter's text inputs in step with its slider. On every value change, user-made or
 * not, it reads both thumb positions as option indices and writes them and their option names into
 * the shared refs. A typed value may replace either label, and everything goes to the holder's
 * applyRange before both inputs are reset. The active thumb index is written to rangeBounds so
 * another listener sharing that ref can tell which end moved.
 */
package app.listing;

import android.widget.EditText;

import com.google.android.material.slider.RangeSlider;

import app.filter.RangeCriteria;
import app.format.PriceFormatter;
import app.fendato.TextFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SearchFilterBinder implements RangeSlider.OnChangeListener {
    public final Ref.IntRef rangeBounds;
    public final Ref.ObjectRef selectedMin;
    public final Ref.ObjectRef selectedMax;
    public final Ref.ObjectRef minText;
    public final Ref.ObjectRef maxText;
    public final RangeCriteria criteria;
    public final PriceRangeHolder holder;
    public final SearchAdapter controller;

    public SearchFilterBinder(Ref.ObjectRef selectedMin, Ref.ObjectRef selectedMax, Ref.ObjectRef minText, RangeCriteria criteria, Ref.ObjectRef maxText, Ref.IntRef rangeBounds, PriceRangeHolder holder, SearchAdapter controller) {
        this.selectedMin = selectedMin;
        this.selectedMax = selectedMax;
        this.minText = minText;
        this.criteria = criteria;
        this.maxText = maxText;
        this.rangeBounds = rangeBounds;
        this.holder = holder;
        this.controller = controller;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        bindSlider(slider);
    }

    public final void bindSlider(RangeSlider slider) {
        String extractDigits;
        String extractDigits2;
        RangeSlider rangeSlider = (RangeSlider) slider;

        // Thumb values are step indices, and the float is truncated: a value of 3.0 gives index 3
        // and option name nameAtIndex(3).
        selectedMin.element = (int) ((Number) rangeSlider.getValues().get(0)).floatValue();
        selectedMax.element = (int) ((Number) rangeSlider.getValues().get(1)).floatValue();
        minText.element = criteria.nameAtIndex((Integer) selectedMin.element);
        maxText.element = criteria.nameAtIndex((Integer) selectedMax.element);

        // Updated on each change, so the ref holds the most recently moved thumb.
        rangeBounds.element = rangeSlider.getActiveThumbIndex();
        // Typed-in values take precedence over the labels of the slider steps.
        String str = criteria.selectedValue;
        // A stored typed value counts only if emptyToNull returns non-null for it; the result is
        // parsed with Integer.parseInt, which throws NumberFormatException if it is not plain
        // digits.
        if (!(str == null || (extractDigits = TextFormatter.emptyToNull(str)) == null)) {
            int parseInt2 = Integer.parseInt(extractDigits);
            if (Intrinsics.areEqual(criteria.getSearchKey(), "s[min_price]") || Intrinsics.areEqual(criteria.getSearchKey(), "s[min_km]")) {
                // For example, selectedValue "12500" under s[min_price] is shown as
                // PriceFormatter.format(12500); other keys show the stored text.
                extractDigits = PriceFormatter.format(parseInt2);
            }
            minText.element = extractDigits;
        }
        String str2 = criteria.secondSelectedValue;
        if (!(str2 == null || (extractDigits2 = TextFormatter.emptyToNull(str2)) == null)) {
            int parseInt3 = Integer.parseInt(extractDigits2);
            if (Intrinsics.areEqual(criteria.getSearchKey(), "s[min_price]") || Intrinsics.areEqual(criteria.getSearchKey(), "s[min_km]")) {
                extractDigits2 = PriceFormatter.format(parseInt3);
            }
            maxText.element = extractDigits2;
        }
        PriceRangeHolder priceRangeHolder = holder;
        int i = ((Number) selectedMin.element).intValue();
        int j = ((Number) selectedMax.element).intValue();
        EditText textView = priceRangeHolder.minInput;
        EditText textView2 = priceRangeHolder.maxInput;
        priceRangeHolder.applyRange(textView, textView2, rangeSlider, criteria, i, j, (String) minText.element, (String) maxText.element);
        // Both inputs are reset after applyRange, whichever thumb moved.
        SearchAdapter.resetField(controller, priceRangeHolder.minInput);
        SearchAdapter.resetField(controller, priceRangeHolder.maxInput);
    }

}
