package app.search;

import app.main.FavouriteCars;
import com.jaldero.fragments.favourites.FavouritesFragment;
import kotlin.Unit;
import function.UnaryFunction;
import app.workdb.ResponseHandler;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * Callback whose behaviour and target type are fixed by the constructor used.
 */
public final class ActionCallback implements UnaryFunction {
    public final int kind;
    public Object target;

    public ActionCallback(ResponseHandler target) {
        // Kind 0 requires target to stay a ResponseHandler whose target is a FavouritesFragment.
        this.kind = 0;
        this.target = target;
    }

    public ActionCallback() {
        // Kind 1 starts with a null target; callers must set a Ref.BooleanRef, or invoke stores
        // nothing.
        this.kind = 1;
    }

    // kind 0 passes the favourite ids to the fragment; any other kind stores a boolean flag.
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ArrayList ids = (ArrayList) arg;
                // Ids are stored before the fragment update, so they persist even when the
                // fragment is gone.
                FavouriteCars.setFavouriteIds(ids);
                ResponseHandler handler = (ResponseHandler) this.target;
                FavouritesFragment fragment = (FavouritesFragment) handler.target;
                if (fragment != null) {
                    fragment.updateCars(ids);
                }
                return null;
            default:
                // Arg must be a non-null Boolean, otherwise this throws.
                boolean likedState = ((Boolean) arg).booleanValue();
                Ref.BooleanRef holder = (Ref.BooleanRef) this.target;
                if (holder != null) {
                    holder.element = likedState;
                }
                return Unit.INSTANCE;
        }
    }
}
