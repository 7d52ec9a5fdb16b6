/*
 * Routes appearance and persistence events for a holder to the ItemAnimatorImpl held in
 * recyclerView.p0. A holder that did not move is queued for a fade in pendingAdditions or
 * pendingFades, and one that moved goes through animateMove. Both paths mark the holder
 * non-recyclable first and call recyclerView.W() only when the animator took the work.
 */
package app.scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import animation.ItemHolderInfo;

public final class ItemAnimatorDispatcher {

    public final RecyclerView recyclerView;

    public ItemAnimatorDispatcher(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
    }

    public void animateAppearance(@NonNull BaseViewHolder viewHolder, @Nullable ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        viewHolder.setIsRecyclable(false);
        ItemAnimatorImpl defaultItemAnimator = (ItemAnimatorImpl) recyclerView.p0;
        boolean controlled;
        // A null preLayoutInfo or unchanged left/top both count as a new view; only a real
        // position change becomes a move.
        if (preLayoutInfo == null
                || (preLayoutInfo.left == postLayoutInfo.left && preLayoutInfo.top == postLayoutInfo.top)) {
            // If it was not laid out or did not move, fade it in as a new view
            defaultItemAnimator.resetAnimation(viewHolder);
            // Alpha is set to 0 before queuing so the view stays invisible until the queued
            // addition is started.
            viewHolder.itemView.setAlpha(0.0F);
            defaultItemAnimator.pendingAdditions.add(viewHolder);
            controlled = true;
        } else {
            controlled = defaultItemAnimator.animateMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top);
        }
        if (controlled) {
            recyclerView.W();
        }
    }

    public void animatePersistence(@NonNull BaseViewHolder viewHolder, @NonNull ItemHolderInfo preInfo, @Nullable ItemHolderInfo postInfo) {
        final RecyclerView parent = recyclerView;
        parent.c.l(viewHolder);
        parent.h(viewHolder);
        viewHolder.setIsRecyclable(false);
        ItemAnimatorImpl defaultItemAnimator = (ItemAnimatorImpl) recyclerView.p0;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        final View view = viewHolder.itemView;
        // When postInfo is null, the view's current left and top serve as the new position.
        final int newLeft = postInfo == null ? view.getLeft() : postInfo.left;
        final int newTop = postInfo == null ? view.getTop() : postInfo.top;
        final boolean controlled;
        // A removed holder is faded even if it moved; a holder that kept its coordinates is faded
        // too.
        if (viewHolder.isRemoved() || (oldLeft == newLeft && oldTop == newTop)) {
            defaultItemAnimator.resetAnimation(viewHolder);
            defaultItemAnimator.pendingFades.add(viewHolder);
            controlled = true;
        } else {
            // The view is laid out at its new position with its current size before animateMove
            // receives the old and new coordinates.
            view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop);
            controlled = defaultItemAnimator.animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop);
        }
        if (controlled) {
            parent.W();
        }
    }
}
