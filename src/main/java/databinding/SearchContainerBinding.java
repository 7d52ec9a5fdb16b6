/*
 * Holds the two views already found in the inflated layout; getView hands out the root.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.view.ViewProvider;

/**
 * Binding of the search tab's container: the host of its nested navigation.
 */
public final class SearchContainerBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;

    public SearchContainerBinding(ConstraintLayout root, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public final View getView() {
        // The container sits inside this root, so attaching the root also attaches the container
        // with it.
        return this.root;
    }
}
