/*
 * Menu item listener shared by the web view screens; any click finishes the stored activity.
 */
package actions;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Menu item listener of the web view screens; kind 1 is the advert's done item, kind 2 the item
 * back to the advert. Both close the screen they belong to.
 */
public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Activity activity;

    public MenuItemClickHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.activity.finish();
        // Returning true marks the click handled so no other handler runs.
        return true;
    }
}
