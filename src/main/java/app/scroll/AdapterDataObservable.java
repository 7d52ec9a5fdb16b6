/*
 * Broadcasts adapter data changes to every registered AdapterDataObserver. Each notify method
 * walks the observer list inherited from android.database.Observable and forwards its own
 * arguments to the matching callback.
 */
package app.scroll;

import android.database.Observable;

import java.util.List;

public final class AdapterDataObservable extends Observable {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        List observers = mObservers;

        // The loop runs from the last index down. If an observer unregisters itself inside its
        // callback, no unvisited entry shifts into a slot already read, so none is skipped.
        for(int i = observers.size() - 1; i >= 0; --i) {
            ((AdapterDataObserver)observers.get(i)).onItemRangeChanged(positionStart, itemCount);
        }

    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        List observers = mObservers;

        for(int i = observers.size() - 1; i >= 0; --i) {
            ((AdapterDataObserver)observers.get(i)).onItemRangeInserted(positionStart, itemCount);
        }

    }

    public final void notifyItemRangeRemoved(int positionStart) {
        List observers = mObservers;

        for(int i = observers.size() - 1; i >= 0; --i) {
            ((AdapterDataObserver)observers.get(i)).onItemRangeRemoved(positionStart);
        }
    }

    public final void notifyChanged() {
        List observers = mObservers;

        for(int i = observers.size() - 1; i >= 0; --i) {
            ((AdapterDataObserver)observers.get(i)).onChanged();
        }

    }
}
