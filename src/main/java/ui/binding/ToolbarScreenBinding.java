/*
 * Holds a screen rooted in a RelativeLayout with a toolbar, a title, an icon, a frame container,
 * an action button and a nested ListPagerBinding header, and returns the root from getView.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.view.ViewProvider;

public final class ToolbarScreenBinding implements ViewProvider {
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView title;
    public final Toolbar toolbar;
    public final AppCompatButton actionButton;
    /**
     * A nested binding, so the header's views are reached through its own fields rather than
     * through this class.
     */
    public final ListPagerBinding header;
    public final RelativeLayout root;

    /**
     * Stores every reference as passed, with no checks.
     */
    public ToolbarScreenBinding(RelativeLayout root, TextView title, ImageView icon, FrameLayout container, AppCompatButton actionButton, ListPagerBinding header, Toolbar toolbar) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.actionButton = actionButton;
        this.header = header;
        this.toolbar = toolbar;
    }

    @Override
    public final View getView() {
        return this.root;
    }
}
