/*
 * invoke asks the fragment to fetch its favourites again, on whatever thread calls it. It returns
 * Unit, as a Kotlin () -> Unit caller expects.
 */
package handlers;

import com.jaldero.fragments.favourites.FavouritesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback of the favourites screen, picked by kind; kind 1 runs once the favourites kept on the
 * device have been sent to the user's account, and fetches the list again.
 */
public final class FavouritesCallback extends Lambda implements Function0 {
    public final FavouritesFragment fragment;
    public final int kind;

    public FavouritesCallback(FavouritesFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call starts a new fetch; nothing stops repeated calls.
        this.fragment.fetchFavourites();
        return Unit.INSTANCE;
    }
}
