/*
 * Stores one statistics row's icon resource, label resource, text and change flags. When invoked
 * with a composer and an int, it redraws that row through EntryPoints.statRow and returns
 * EmptyResult.
 */
package app.card;

import cards.EntryPoints;
import core.EmptyResult;
import function.BinaryFunction;
import lang.LambdaBase;
import runtime.RuntimeSupport;
import runtime.UiComposer;

public final class StatRowRestart extends LambdaBase implements BinaryFunction {
    public final int iconRes;
    public final int labelRes;
    public final String text;
    public final int changed;

    public StatRowRestart(int i, int i2, int i3, String str) {
        super(2);
        this.iconRes = i;
        this.labelRes = i2;
        this.text = str;
        this.changed = i3;
    }

    @Override // function.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored changed flags is forced on before RuntimeSupport.changedFlags
        // converts them: 4 becomes 5, and 5 stays 5.
        int flags = RuntimeSupport.changedFlags(this.changed | 1);
        String text = this.text;
        EntryPoints.statRow(this.iconRes, this.labelRes, text, composer, flags);
        return EmptyResult.INSTANCE;
    }
}
