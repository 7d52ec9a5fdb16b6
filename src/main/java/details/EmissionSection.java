/*
 * The four references are taken once in the constructor, and nothing here changes any view.
 */
package details;

import android.app.Activity;
import android.view.View;

/**
 * The car details screen's folding emission section: whether it is open, the screen, the content
 * shown when open, the arrow turned when open and the one-line summary shown when closed.
 */
public final class EmissionSection {
    /**
     * Starts false. Setting it changes no view by itself, so callers must update the three views
     * to match.
     */
    public boolean expanded;
    public Activity activity;
    public View contentView;
    public View expandIcon;
    public View collapsedView;

    public EmissionSection(Activity activity, View contentView, View expandIcon, View collapsedView) {
        this.activity = activity;
        this.contentView = contentView;
        this.expandIcon = expandIcon;
        this.collapsedView = collapsedView;
    }
}
