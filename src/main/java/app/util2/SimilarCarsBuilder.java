/*
 * Each addBadge call creates one TextView from a badge title and appends it after the root's
 * existing children.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import search.Badge;

/**
 * Adds a car's badges to the top of a screen's root layout, one label each.
 */
public final class SimilarCarsBuilder {
    public View rootLayout;
    public Activity activity;

    /**
     * rootLayout must be a ViewGroup, or the cast throws.
     */
    public final void addBadge(Badge badge) {
        TextView label = new TextView(this.activity);
        label.setText(badge.title);
        ((ViewGroup) this.rootLayout).addView(label);
    }
}
