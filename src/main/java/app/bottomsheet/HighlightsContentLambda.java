/*
 * A Compose body function called with a Composer and an int that picks one highlights UI by a
 * fixed kind code. It passes the stored view model, the stored content callback and adjusted
 * change flags to the chosen composable. The kind, view model, content and caller flags are all
 * fixed when the object is built, so re-invoking it redraws the same UI with the same inputs.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.helpers.UiHelpers;

import app.util5.UiUtils;

import app.highlights.ui.DisplayUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import function.UnaryFunction;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

/**
 * Kotlin Lambda subclass that serves as a two-argument function, which is the shape Compose uses
 * for restartable composable bodies.
 */
public final class HighlightsContentLambda extends Lambda<Object> implements Function2<Object, Object, Object> {

    /**
     * Branch selector read by invoke: 1 shows car search highlights, 3 shows HighlightsContent,
     * and any value above 3 or below 0 falls to the price information tabs.
     */
    public final int kind;
    public final CarSearchHighlightsViewModel viewModel;
    public final Object content;

    /**
     * The caller's change bitmask; each branch ORs in bit 0 and passes the result through
     * updateChangedFlags before handing it to the composable.
     */
    public final int changed;

    public HighlightsContentLambda(
            CarSearchHighlightsViewModel carSearchHighlightsViewModel,
            Function1 content,
            int i,
            int i2
    ) {
        // Arity 2 matches the two parameters (Composer, int) that invoke receives.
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
        // The second argument is unboxed but its value is not used; only kind decides the branch.
        // Example: kind 4 matches no case and reaches default.
        switch (kind) {

            case 0:
                Composer locationButtonHolder = (Composer) obj;

                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object composableContent0 = content;

                // Kind 0's composable (named HighlightsPanels.highlightsPanel) is not in the
                // decompiled sources, and nothing in the app builds this kind.
                throw new IllegalStateException("highlights panel (kind 0) is not available: " + composableContent0 + ", " + locationButtonHolder + ", " + changedFlags);

            case 1:
                Composer locationButtonHolder2 = (Composer)obj;

                // With changed = 4, the value 4 | 1 = 5 is passed to updateChangedFlags.
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object composableContent = content;

                UiUtils.showCarSearchHighlights(viewModel, (Function1) composableContent, locationButtonHolder2, changedFlags1);

                break;
            case 2:
                Composer locationButtonHolder3 = (Composer)obj;

                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object composableContent2 = content;

                // Kind 2's composable (named RatingDrawables.ratingsPanel) is not in the
                // decompiled sources, and nothing in the app builds this kind.
                throw new IllegalStateException("ratings panel (kind 2) is not available: " + composableContent2 + ", " + locationButtonHolder3 + ", " + changedFlags2);


            case 3:
                Composer locationButtonHolder4 = (Composer)obj;

                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object composableContent2_2 = content;

                // HighlightsContent takes a UnaryFunction, so a plain Function1 is adapted through
                // a method reference. Content of any other type fails the cast with
                // ClassCastException.
                DisplayUtils.HighlightsContent(viewModel, composableContent2_2 instanceof UnaryFunction ? (UnaryFunction) composableContent2_2 : ((Function1) composableContent2_2)::invoke, locationButtonHolder4, changedFlags3);
                break;

            default:
                Composer locationButtonHolder5 = (Composer)obj;

                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object composableContent_2 = content;

                // The content must be a Function1 here; any other type throws ClassCastException.
                UiHelpers.priceInformationTabs(viewModel, (Function1) composableContent_2, locationButtonHolder5, changedFlags4);
                break;

        }

        // Each branch that renders returns Unit, as Compose expects from a body function.
        return unit;
    }
}
