package app.bottomsheet;

import runtime.Lambda;

import composition.LocationButtonHolder;

import composition.ComposeFlags;

import app.ui.helpers.UiHelpers;

import app.ui.helpers.HighlightsPanels;

import app.ui.helpers.RatingDrawables;

import app.util5.UiUtils;

import app.highlights.ui.DisplayUtils;

import lang.Unit;

import function.BinaryFunction;
import function.UnaryFunction;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

/**
 * One class backs five composables, chosen by kind; 0 to 3 each pick a panel, and any other value
 * shows the price tabs. Each case passes viewModel, content and the saved flags.
 */
public final class HighlightsContentLambda extends Lambda implements BinaryFunction {

    public final int kind;
    public final CarSearchHighlightsViewModel viewModel;
    public final Object content;

    public final int changed;

    public HighlightsContentLambda(
            CarSearchHighlightsViewModel carSearchHighlightsViewModel,
            UnaryFunction content,
            int i,
            int i2
    ) {
        // Declares arity 2, matching invoke(obj, obj2).
        super(2);
        this.kind = i2;
        this.viewModel = carSearchHighlightsViewModel;
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;

        ((Number)obj2).intValue();
        switch (kind) {

            case 0:
                LocationButtonHolder locationButtonHolder = (LocationButtonHolder) obj;

                // The saved changed flags are passed on with their lowest bit forced on, never the
                // caller's value.
                int changedFlags = ComposeFlags.update(this.changed | 1);
                Object composableContent0 = content;

                HighlightsPanels.highlightsPanel(viewModel, (UnaryFunction) composableContent0, locationButtonHolder, changedFlags);

                break;
            case 1:
                LocationButtonHolder locationButtonHolder2 = (LocationButtonHolder)obj;

                int changedFlags1 = ComposeFlags.update(this.changed | 1);
                Object composableContent = content;

                UiUtils.showCarSearchHighlights(viewModel, (UnaryFunction) composableContent, locationButtonHolder2, changedFlags1);

                break;
            case 2:
                LocationButtonHolder locationButtonHolder3 = (LocationButtonHolder)obj;

                int changedFlags2 = ComposeFlags.update(this.changed | 1);
                Object composableContent2 = content;

                RatingDrawables.ratingsPanel(viewModel, (UnaryFunction)composableContent2, locationButtonHolder3, changedFlags2);

                break;

            case 3:
                LocationButtonHolder locationButtonHolder4 = (LocationButtonHolder)obj;

                int changedFlags3 = ComposeFlags.update(this.changed | 1);
                Object composableContent2_2 = content;

                DisplayUtils.HighlightsContent(viewModel, (UnaryFunction) composableContent2_2, locationButtonHolder4, changedFlags3);
                break;

            // Catches every kind other than 0 to 3, not only 4.
            default:
                LocationButtonHolder locationButtonHolder5 = (LocationButtonHolder)obj;

                int changedFlags4 = ComposeFlags.update(this.changed | 1);
                Object composableContent_2 = content;

                UiHelpers.priceInformationTabs(viewModel, (UnaryFunction) composableContent_2, locationButtonHolder5, changedFlags4);
                break;

        }

        // Always returns Unit, whatever kind ran.
        return unit;
    }
}
