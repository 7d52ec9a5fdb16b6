/*
 * Turns a chosen year into a highlights reload on the view model, with a selector fixed at
 * construction. Selector 0 passes the value through as a possibly null Integer. Any other selector
 * needs a Number, logs the depreciation_analysis_year_change analytics event with no parameters,
 * and then reloads with that year. Both paths pass null as the first argument.
 */
package app.carsearch.highlights2;

import com.jaldero.lib.AppDelegate;
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import function.UnaryFunction;

import kotlin.jvm.internal.Lambda;

public final class YearChangeHandler extends Lambda implements UnaryFunction {
    public final int switching_field;
    public final CarSearchHighlightsViewModel $viewModel;

    public YearChangeHandler(CarSearchHighlightsViewModel carSearchHighlightsViewModel, int i) {
        super(1);
        this.switching_field = i;
        this.$viewModel = carSearchHighlightsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        CarSearchHighlightsViewModel carSearchHighlightsViewModel = this.$viewModel;
        switch (i) {
            case 0:
                carSearchHighlightsViewModel.loadHighlights(null, (Integer) obj);
                break;
            default:
                // A null value throws here on unboxing, before the event is logged.
                int iIntValue = ((Number) obj).intValue();
                FirebaseAnalytics.getInstance(AppDelegate.appContext).logEvent("depreciation_analysis_year_change", null);
                carSearchHighlightsViewModel.loadHighlights(null, Integer.valueOf(iIntValue));
                break;
        }
        return Unit.INSTANCE;
    }
}
