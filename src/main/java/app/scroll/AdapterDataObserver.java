/*
 * Callback contract that AdapterDataObservable invokes, with one method per kind of data change;
 * the removal callback gets only a start position.
 */
package app.scroll;

public abstract class AdapterDataObserver {

    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart);
}
