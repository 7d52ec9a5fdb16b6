/*
 * run hands FavouriteCars.syncFavourites a callback. That callback makes the fragment fetch its
 * favourites again and returns Unit, as a Kotlin callback needs.
 */
package favourites;

import app.main.FavouriteCars;

import com.jaldero.fragments.favourites.FavouritesFragment;

import kotlin.Unit;

/**
 * Deferred step of the favourites screen, posted to the UI thread once a login has succeeded.
 */
public final class FavouritesAction implements Runnable {
    public final FavouritesFragment fragment;
    public final int kind;

    public FavouritesAction(FavouritesFragment favouritesFragment, int kind) {
        this.kind = kind;
        this.fragment = favouritesFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fragment is copied to a local once, when run starts.
        FavouritesFragment favouritesFragment = this.fragment;
        // The favourites saved on the device are sent to the new account first, then the list is
        // fetched again with the user's headers.
        FavouriteCars.syncFavourites(() -> {
            // Runs only from the sync's callback, so no fetch happens unless syncFavourites calls
            // back.
            favouritesFragment.fetchFavourites();
            return Unit.INSTANCE;
        });
    }
}
