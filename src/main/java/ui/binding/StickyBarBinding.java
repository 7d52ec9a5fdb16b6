/*
 * Holds the constraint layout root of an inflated layout plus an int telling which layout built
 * it, and hands that root out through ViewProvider.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

/**
 * Shared binding for several layouts whose only kept view is the constraint layout root; the
 * variant records which layout built it.
 */
public final class StickyBarBinding implements ViewProvider {
    /** Layout variant this binding was created for. */
    public final int variant;
    public final ConstraintLayout root;

    /**
     * Stores both values as given; the variant is not checked against any range.
     */
    public StickyBarBinding(ConstraintLayout layout, int i) {
        this.variant = i;
        this.root = layout;
    }

    @Override
    public final View getView() {
        return this.root;
    }
}
