/*
 * Base adapter whose subclasses supply the item count, view-holder creation and binding. This
 * class owns an AdapterDataObservable through which notifyDataSetChanged and notifyItemChanged
 * announce changes to registered observers. The remaining hooks default to doing nothing or to
 * returning false, RecyclerView.NO_ID or view type 0, so subclasses override only what they need.
 */
package app.scroll;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DataAdapter {

    /**
     * Both notify methods below forward to this one instance; with no observers registered they do
     * nothing.
     */
    public final AdapterDataObservable observable = new AdapterDataObservable();
    public final int restorationPolicy = 1;
    /**
     * Starts false and is not changed by this class; since the field is public and non-final, any
     * change comes from outside.
     */
    public boolean hasStableIds = false;

    /**
     * Called when the view of the given holder is detached from the window.
     *
     * @param holder The holder of the item being detached.
     */
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
    }

    /**
     * Called to bind the view holder for a given position.
     *
     * @param holder The view holder of the view to bind
     * @param position The position of the view to bind
     */
    public abstract void onBindViewHolder(@NonNull BaseViewHolder holder, int position);

    /**
     * Called when the adapter is attached to a RecyclerView.
     *
     * @param recyclerView The recyclerview that is using the adapter
     */
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    /**
     * Called when the view of the given holder is attached to the window.
     *
     * @param holder Holder of the view being attached
     */
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {

    }

    /**
     * Called when the view of the given holder could not be recycled.
     *
     * @param holder The ViewHolder containing the View that could not be recycled.
     * @return Whether the View should be recycled anyway. Default implementation returns false.
     */
    public boolean onFailedToRecycleView(@NonNull BaseViewHolder holder) {
        return false;
    }

    /**
     * Return the stable ID for the item at <code>position</code>. The default
     * implementation returns {@link RecyclerView#NO_ID}.
     *
     * @param position Adapter position to query
     * @return the stable ID of the item at position
     */
    public long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    /**
     * Return the view type of the item at <code>position</code>.
     * The default implementation returns 0.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Carries no positions, so observers get only onChanged and must treat the whole data set as
     * possibly different.
     */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyItemChanged(int position) {
        // Reported as a range of length 1 starting at position; nothing here checks position
        // against getItemCount.
        observable.notifyItemRangeChanged(position, 1);
    }

    /**
     * Called when a new {@link BaseViewHolder} of the given type is needed.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(BaseViewHolder, int)
     */
    public abstract BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    public abstract int getItemCount();


    /**
     * Called when the adapter is detached from a RecyclerView.
     *
     * @param recyclerView The recyclerview that was using the adapter
     */
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    }
}
