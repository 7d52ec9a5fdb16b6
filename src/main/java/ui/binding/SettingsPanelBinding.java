/*
 * Holds a scrollable settings screen rooted in a RelativeLayout. Each section is an already-built
 * binding of another type, alongside a constraint-layout sticky bar and the scroll view. Callers
 * reach each section's views through these fields, and getView returns only the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

public final class SettingsPanelBinding implements ViewProvider {
    public final ScrollView scrollView;
    public final ContactDetailBinding contactSection;
    public final ListPagerBinding gallerySection;
    public final SearchListBinding serviceAdsSection;
    public final CardItemBinding infoSection;
    public final DetailScreenBinding detailsSection;
    public final ChartScreenBinding priceSection;
    public final StickyBarBinding financingSection;
    public final ConstraintLayout stickyBar;
    public final ListPagerBinding similarCarsSection;
    public final RelativeLayout root;

    /**
     * Parameter names do not match the fields they fill: header goes to contactSection, topBar to
     * gallerySection, sidebar to serviceAdsSection, menu to infoSection, footer to detailsSection,
     * content to priceSection, navigation to financingSection, bottomBar to stickyBar and
     * statusBar to similarCarsSection. Nothing is null-checked.
     */
    public SettingsPanelBinding(RelativeLayout root, ContactDetailBinding header, ListPagerBinding topBar, SearchListBinding sidebar, CardItemBinding menu, DetailScreenBinding footer, ChartScreenBinding content, StickyBarBinding navigation, ConstraintLayout bottomBar, ListPagerBinding statusBar, ScrollView scroll) {
        this.root = root;
        this.contactSection = header;
        this.gallerySection = topBar;
        this.serviceAdsSection = sidebar;
        this.infoSection = menu;
        this.detailsSection = footer;
        this.priceSection = content;
        this.financingSection = navigation;
        this.stickyBar = bottomBar;
        this.similarCarsSection = statusBar;
        this.scrollView = scroll;
    }

    @Override
    public final View getView() {
        return this.root;
    }
}
