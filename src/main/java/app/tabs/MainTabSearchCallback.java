/*
 * Callback that waits for one request code. When c receives that code, it posts a search dispatch,
 * built from the two activities and the stored query, through TokenRepository; any other code is
 * ignored.
 */
package app.tabs;

import app.dispatch.SearchDispatch;

import com.jaldero.activity.MainTabActivity;

import data.TokenRepository;

public final class MainTabSearchCallback extends G2.i {
    /**
     * Only a call to c with exactly this value triggers the search.
     */
    public final int requestCode;
    public final MainTabActivity tabActivity;
    public final MainTabActivity parentActivity;
    public final String query;

    public MainTabSearchCallback(int i, MainTabActivity tabActivity, MainTabActivity parentActivity, String str) {
        this.requestCode = i;
        this.tabActivity = tabActivity;
        this.parentActivity = parentActivity;
        this.query = str;
    }

    @Override
    public final void c(int i) {
        if (i == this.requestCode) {
            String str = this.query;
            MainTabActivity tabActivity = this.tabActivity;
            MainTabActivity parentActivity = this.parentActivity;
            TokenRepository.post(new SearchDispatch(tabActivity, parentActivity, str, 15));
        }
    }
}
