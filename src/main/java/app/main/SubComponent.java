package app.main;

import app.bottomsheet.BottomSheetComponent;
import app.search.fragment.FragmentComponent;
import app.service.ServiceComponent;

/**
 * Injection component that delegates to the AppComponent it was created with.
 */
public final class SubComponent implements FragmentComponent, BottomSheetComponent,
        ServiceComponent, Cc.b_2, Ec.a {
    public final AppComponent first;

    public SubComponent(AppComponent appComponent) {
        this.first = appComponent;
    }
}
