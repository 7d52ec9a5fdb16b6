/*
 * A two-argument lambda that captures a chip section's title, items, selection callback and change
 * flags. When invoked with a Composer, it runs TextFormatter.renderChipSection again with those
 * same captured values. The second argument is read as an int but not used. The flags passed on
 * come from updateChangedFlags, applied to the stored flags.
 */
package app.home.ui2;

import app.fendato.TextFormatter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda that recomposes renderChipSection with the captured arguments when its scope is
 * invalidated.
 */
public final class ChipSectionContent extends Lambda implements Function2 {

    public final String title;
    public final List items;
    public final FilterSelectionCallback onSelect;
    public final int changed;

    public ChipSectionContent(String title, List list, FilterSelectionCallback filterSelectionCallback, int changed) {
        // Arity 2 matches invoke(composer, int), the only call shape this class handles.
        super(2);
        this.title = title;
        this.items = list;
        this.onSelect = filterSelectionCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored change flags, as the other restart lambdas do.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer is the one passed into invoke, never a stored one.
        TextFormatter.renderChipSection(this.title, this.items, this.onSelect, composer, changedFlags);
        // Always returns Unit, so a caller gets no result back from the rerun.
        return Unit.INSTANCE;
    }
}
