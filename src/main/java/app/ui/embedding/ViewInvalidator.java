/*
 * Reports a view's invalidation to its parent, passing the view as both child and target; a view
 * with no parent is skipped.
 */
package app.ui.embedding;

import android.view.ViewParent;

public final class ViewInvalidator {
    public static final ViewInvalidator INSTANCE = new ViewInvalidator();

    public final void invalidateAncestors(SectionClickListener view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(view, view);
        }
    }
}
