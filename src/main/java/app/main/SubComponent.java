/*
 * The fragment-level Hilt component built by AppComponent's fragment builder. It implements the
 * fragment, bottom-sheet and service component interfaces and keeps only its parent AppComponent.
 */
package app.main;

import app.bottomsheet.BottomSheetComponent;
import app.search.fragment.FragmentComponent;
import app.service.ServiceComponent;

import dagger.hilt.internal.GeneratedComponent;

public final class SubComponent implements dagger.hilt.android.components.FragmentComponent, FragmentComponent, BottomSheetComponent,
        ServiceComponent, GeneratedComponent {
    public final AppComponent first;

    public SubComponent(AppComponent appComponent) {
        this.first = appComponent;
    }
}
