/*
 * Zero-argument callback that prepares a SearchAdapter in one of two ways chosen by kind: kind 0
 * reads its postcode delegated property, and any other kind calls initialize().
 */
package app.listing;

import app.filter.PostcodeDistanceFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class LazyPropertyInit extends Lambda implements Function0 {
    public final int kind;
    public final SearchAdapter controller;

    public LazyPropertyInit(SearchAdapter searchAdapter, int i) {
        super(0);
        this.kind = i;
        this.controller = searchAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the delegated property initializes it.
                SearchAdapter searchAdapter = this.controller;
                // Index 1 of delegateProperties is handed to getValue as the property metadata, so
                // it must be the slot for postcodeDelegate; the returned filter is discarded.
                KProperty kProperty = SearchAdapter.delegateProperties[1];
                PostcodeDistanceFilter postcodeDistanceFilter = (PostcodeDistanceFilter) searchAdapter.postcodeDelegate.getValue(kProperty, searchAdapter);
                return Unit.INSTANCE;
            default:
                this.controller.initialize();
                return Unit.INSTANCE;
        }
    }
}
