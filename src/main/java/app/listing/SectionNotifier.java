/*
 * One-argument callback that takes a section position, looks up that section in the adapter's
 * sections and passes it with the position to the adapter's callback.
 */
package app.listing;

import app.bottomsheet.SearchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SectionNotifier extends Lambda implements Function1 {
    public final int kind;
    public final SearchFilterAdapter adapter;

    public SectionNotifier(SearchFilterAdapter searchFilterAdapter, int i) {
        super(1);
        this.kind = i;
        this.adapter = searchFilterAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches run the same code, so the kind value does not change the result.
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                SearchFilterAdapter searchFilterAdapter = this.adapter;
                SearchLambda callback = searchFilterAdapter.callback;
                // The callback is used without a null check, so it must be set before any position
                // is reported.
                callback.invoke(searchFilterAdapter.sections.get(intValue), intValue);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj).intValue();
                SearchFilterAdapter searchFilterAdapter2 = this.adapter;
                SearchLambda callback2 = searchFilterAdapter2.callback;
                callback2.invoke(searchFilterAdapter2.sections.get(intValue2), intValue2);
                return Unit.INSTANCE;
        }
    }
}
