/*
 * Applies a number typed into one end of a range filter when the keyboard's done action fires.
 * kind 0 handles the minimum and kind 1 the maximum, and which one is set depends only on the
 * constructor's parameter order. Each path strips non-digits and maps the number to a slider step
 * through the criterion's option values. It then stores the typed bound or clears it, notifies the
 * search fragment, runs the adapter refresher and moves the slider thumbs. The ObjectRefs hold
 * slider step indices as Integers: current for the edited end and other for the opposite end.
 */
package app.listing;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jaldero.fragments.SearchFragment;
import com.google.android.material.slider.RangeSlider;

import java.util.regex.Pattern;

import app.filter.RangeCriteria;
import app.format.PriceFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class PriceRangeEditorListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final SearchAdapter controller;
    public final RangeCriteria criteria;
    /**
     * Slider step index of the end this listener edits, written here and read back when the thumbs
     * are moved; the element must be an Integer or the casts below fail.
     */
    public final Ref.ObjectRef current;
    public final PriceRangeHolder holder;
    /**
     * Step index of the opposite end, only read here to keep that thumb where it is.
     */
    public final Ref.ObjectRef other;

    public PriceRangeEditorListener(RangeCriteria criteria, SearchAdapter controller, Ref.ObjectRef current, PriceRangeHolder holder, Ref.ObjectRef other) {
        // RangeCriteria first means the maximum end.
        this.kind = 1;
        this.criteria = criteria;
        this.controller = controller;
        this.current = current;
        this.holder = holder;
        this.other = other;
    }

    public PriceRangeEditorListener(SearchAdapter controller, RangeCriteria criteria, Ref.ObjectRef current, PriceRangeHolder holder, Ref.ObjectRef other) {
        // SearchAdapter first means the minimum end.
        this.kind = 0;
        this.controller = controller;
        this.criteria = criteria;
        this.current = current;
        this.holder = holder;
        this.other = other;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Checked exceptions (such as JSON errors) are rethrown unchanged.
        try {
            int i2;
            switch (this.kind) {
                case 0:
                    // 6 is EditorInfo.IME_ACTION_DONE
                    if (i != 6) {
                        return false;
                    }
                    String valueOf = String.valueOf(textView == null ? null : textView.getText());
                    SearchAdapter searchAdapter = this.controller;
                    RangeCriteria rangeCriteria = this.criteria;
                    Ref.ObjectRef ref = this.current;
                    // Every non-digit is removed, so separators and currency text are dropped: for
                    // example "12.500 €" becomes "12500".
                    Pattern compile = Pattern.compile("\\D");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    String replaceAll = compile.matcher(valueOf).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                    Integer parseOrNull = StringsKt.toIntOrNull(replaceAll);
                    // Null means no digits were typed or the number is beyond Int range; the field
                    // is reset and the action is not consumed.
                    if (parseOrNull == null) {
                        SearchAdapter.resetField(searchAdapter, textView);
                        return false;
                    }
                    int intValue = parseOrNull.intValue();
                    Integer indexOfValue = rangeCriteria.indexOfValue(parseOrNull);
                    // A value that matches no option's value (-1) is placed on step 0.
                    ref.element = indexOfValue.intValue() == -1 ? Integer.valueOf(0) : indexOfValue;
                    RangeSlider rangeSlider = this.holder.slider;
                    // A step past the slider's upper bound is rejected.
                    if (rangeSlider.getValueTo() < ((Integer) ref.element).floatValue()) {
                        SearchAdapter.resetField(searchAdapter, textView);
                        return false;
                    }
                    // Index 0 skips this block unless the value is at or below the lowest option,
                    // which clears the stored min.
                    if (((Integer) ref.element).intValue() != 0 || intValue <= rangeCriteria.getJsonArray("first_values").getJSONObject(0).getInt("value")) {
                        PriceRangeHolder priceRangeHolder = this.holder;
                        // Worked example with option values 500, 1000 and 2000: typing 1000 gives
                        // step 1, and since 1000 > 500 "1000" is stored as the typed minimum.
                        // Typing 300 gives step 0, and since 300 <= 500 the else branch clears the
                        // minimum and shows option 0's name.
                        if (intValue > rangeCriteria.getJsonArray("first_values").getJSONObject(0).getInt("value")) {
                            if (Intrinsics.areEqual(rangeCriteria.getSearchKey(), "s[min_price]") || Intrinsics.areEqual(rangeCriteria.getSearchKey(), "s[min_km]")) {
                                // Only price and mileage keys reformat the input text; other keys
                                // leave it as typed.
                                priceRangeHolder.minInput.setText(PriceFormatter.format(intValue));
                            }
                            rangeCriteria.selectedValue = parseOrNull.toString();
                            // Years are shown as plain digits; every other key gets
                            // PriceFormatter's formatting.
                            rangeCriteria.selectedName = !Intrinsics.areEqual(rangeCriteria.getSearchKey(), "s[min_year]") ? PriceFormatter.format(parseOrNull) : parseOrNull.toString();
                            SearchFragment searchFragment = searchAdapter.fragment;
                            if (searchFragment != null) {
                                searchFragment.onSearchCriteriaChanged(rangeCriteria);
                            }
                            searchAdapter.refresher.invoke();
                        } else {
                            // A minimum at or below the lowest option means no lower bound, so
                            // both stored values are cleared.
                            priceRangeHolder.minInput.setText(rangeCriteria.nameAtIndex((Integer) ref.element));
                            rangeCriteria.selectedValue = null;
                            rangeCriteria.selectedName = null;
                            SearchFragment searchFragment2 = searchAdapter.fragment;
                            if (searchFragment2 != null) {
                                searchFragment2.onSearchCriteriaChanged(rangeCriteria);
                            }
                            searchAdapter.refresher.invoke();
                        }
                    }
                    Ref.ObjectRef ref2 = this.other;
                    // valueFrom is set back to 0 before the values, so step 0 is within the
                    // slider's range.
                    rangeSlider.setValueFrom(0);
                    // Thumb order is [min, max]: this end's step first, the opposite end's
                    // unchanged step second.
                    rangeSlider.setValues(CollectionsKt.arrayListOf(new Float[]{Float.valueOf(((Number) ref.element).intValue()), Float.valueOf(((Number) ref2.element).intValue())}));
                    SearchAdapter.resetField(searchAdapter, textView);
                    // Returning true consumes the done action.
                    return true;
                default:
                    if (i != 6) {
                        return false;
                    }
                    String valueOf2 = String.valueOf(textView == null ? null : textView.getText());
                    SearchAdapter searchAdapter2 = this.controller;
                    RangeCriteria rangeCriteria2 = this.criteria;
                    Ref.ObjectRef ref3 = this.current;
                    // Index of the last option; the maximum end uses it where the minimum end uses
                    // 0.
                    int size = this.criteria.getOptionNames("first_values").size() - 1;
                    Pattern compile2 = Pattern.compile("\\D");
                    Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                    String replaceAll2 = compile2.matcher(valueOf2).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
                    Integer parseOrNull2 = StringsKt.toIntOrNull(replaceAll2);
                    if (parseOrNull2 == null) {
                        SearchAdapter.resetField(searchAdapter2, textView);
                        return false;
                    }
                    int intValue2 = parseOrNull2.intValue();
                    Integer indexOfValue2 = rangeCriteria2.indexOfValue(parseOrNull2);
                    if (indexOfValue2.intValue() != -1) {
                        i2 = indexOfValue2;
                    } else {
                        // An unmatched value goes to the last step, mirroring how the minimum end
                        // uses step 0.
                        i2 = size;
                    }
                    ref3.element = i2;
                    RangeSlider rangeSlider2 = this.holder.slider;
                    // A step below the slider's lower bound is rejected.
                    if (rangeSlider2.getValueFrom() > ((Integer) ref3.element).floatValue()) {
                        SearchAdapter.resetField(searchAdapter2, textView);
                        return false;
                    }
                    if (((Integer) ref3.element).intValue() != size || intValue2 >= rangeCriteria2.getJsonArray("first_values").getJSONObject(size).getInt("value")) {
                        PriceRangeHolder priceRangeHolder2 = this.holder;
                        // Mirror of the minimum case: with values 500, 1000 and 2000, typing 1000
                        // gives step 1 and is stored as the typed maximum, while typing 5000 lands
                        // on the last step and clears the upper bound. The same min search keys as
                        // kind 0 decide the formatting.
                        if (intValue2 < rangeCriteria2.getJsonArray("first_values").getJSONObject(size).getInt("value")) {
                            if (Intrinsics.areEqual(rangeCriteria2.getSearchKey(), "s[min_price]") || Intrinsics.areEqual(rangeCriteria2.getSearchKey(), "s[min_km]")) {
                                priceRangeHolder2.maxInput.setText(PriceFormatter.format(intValue2));
                            }
                            rangeCriteria2.secondSelectedValue = parseOrNull2.toString();
                            rangeCriteria2.secondSelectedName = !Intrinsics.areEqual(rangeCriteria2.getSearchKey(), "s[min_year]") ? PriceFormatter.format(parseOrNull2) : parseOrNull2.toString();
                            SearchFragment searchFragment3 = searchAdapter2.fragment;
                            if (searchFragment3 != null) {
                                searchFragment3.onSearchCriteriaChanged(rangeCriteria2);
                            }
                            searchAdapter2.refresher.invoke();
                        } else {
                            priceRangeHolder2.maxInput.setText(rangeCriteria2.nameAtIndex((Integer) ref3.element));
                            rangeCriteria2.secondSelectedValue = null;
                            rangeCriteria2.secondSelectedName = null;
                            SearchFragment searchFragment4 = searchAdapter2.fragment;
                            if (searchFragment4 != null) {
                                searchFragment4.onSearchCriteriaChanged(rangeCriteria2);
                            }
                            searchAdapter2.refresher.invoke();
                        }
                    }
                    Ref.ObjectRef ref4 = this.other;
                    // valueTo is set to the last step so that step is within range.
                    rangeSlider2.setValueTo((float) size);
                    // Here the opposite end's step comes first, keeping the [min, max] order.
                    rangeSlider2.setValues(CollectionsKt.arrayListOf(new Float[]{Float.valueOf(((Number) ref4.element).intValue()), Float.valueOf(((Number) ref3.element).intValue())}));
                    SearchAdapter.resetField(searchAdapter2, textView);
                    return true;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown as is without javac requiring
     * a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
