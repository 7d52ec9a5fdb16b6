package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

/**
 * Groups a scroll view, a constraint layout and several nested bindings under one relative layout
 * root; each nested binding keeps its own root.
 */
public final class SettingsPanelBinding implements ViewProvider {
    public final ScrollView scroll;
    public final ContactDetailBinding header;
    public final ListPagerBinding topBar;
    public final SearchListBinding sidebar;
    public final CardItemBinding menu;
    public final DetailScreenBinding footer;
    public final ChartScreenBinding content;
    public final StickyBarBinding navigation;
    public final ConstraintLayout bottomBar;
    public final ListPagerBinding statusBar;
    public final RelativeLayout root;

    /**
     * The constructor order differs from the field order, so callers must pass scroll last and
     * header second.
     */
    public SettingsPanelBinding(RelativeLayout root, ContactDetailBinding header, ListPagerBinding topBar, SearchListBinding sidebar, CardItemBinding menu, DetailScreenBinding footer, ChartScreenBinding content, StickyBarBinding navigation, ConstraintLayout bottomBar, ListPagerBinding statusBar, ScrollView scroll) {
        this.root = root;
        this.header = header;
        this.topBar = topBar;
        this.sidebar = sidebar;
        this.menu = menu;
        this.footer = footer;
        this.content = content;
        this.navigation = navigation;
        this.bottomBar = bottomBar;
        this.statusBar = statusBar;
        this.scroll = scroll;
    }

    @Override
    public final View getView() {
        // Only the outer root is returned; nested bindings expose their own roots through their
        // getView.
        return this.root;
    }
}
