/*
 * A click checks for a stored user token. With one, the favourites' ActionLambda kind 12 is run
 * with false. Without one, that same kind of callback is stored for the login screen, which is
 * then started.
 */
package handlers;

import android.content.Intent;
import android.view.MenuItem;

import com.jaldero.fragments.favourites.FavouritesFragment;
import com.jaldero.fragments.login.LogInActivityV2;

import app.ui.actions.ActionLambda;
import app.util4.AppUtils2;

/**
 * Menu item listener picked by kind; kind 0 is the favourites' log in / log out item: a logged-in
 * user is logged out, anyone else goes to the login screens, whose outcome the favourites hear.
 */
public final class MenuClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final FavouritesFragment fragment;

    public MenuClickHandler(int kind, FavouritesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FavouritesFragment fragment = this.fragment;
        if (AppUtils2.getUserToken() != null) {
            // Logging out leaves the screen as a failed login does.
            new ActionLambda(12, fragment).invoke(Boolean.FALSE);
        } else {
            // Stored on a static field before the screen starts, so it is already in place when
            // that screen opens; a later click replaces it.
            LogInActivityV2.current = new ActionLambda(12, fragment);
            fragment.startActivity(new Intent(fragment.requireContext(), LogInActivityV2.class));
        }
        return true;
    }
}
