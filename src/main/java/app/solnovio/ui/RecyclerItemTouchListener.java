/*
 * Reports single taps on RecyclerView items to an ItemClickListener without consuming any touch.
 * onInterceptTouchEvent hit-tests each event against the children and feeds it to a
 * GestureDetector built on SingleTapGestureListener. On a tap-up it resolves the touched child's
 * adapter position. It always returns false, so the RecyclerView and its children still receive
 * every event.
 */
package app.solnovio.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;
    public RecyclerItemTouchListener(Context context, ItemClickListener clickListener) {
        listener = clickListener;
        gestureDetector = new GestureDetector(context, new SingleTapGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // topmost child under the touch point, or null
        View childView = null;
        // Scans from the last child backward, so where views overlap the one drawn on top wins.
        // Bounds are shifted by translation, so animated items are hit where they appear.
        for(int i = rv.getChildCount() - 1; i >= 0; --i) {
        	View child = rv.getChildAt(i);
            if(e.getX() >= child.getLeft() + child.getTranslationX() && e.getX() <= child.getRight() + child.getTranslationX() && e.getY() >= child.getTop() + child.getTranslationY() && e.getY() <= child.getBottom() + child.getTranslationY()) {
                childView = child;
                break;
            }
        }
        // The detector is fed only events that land on a child, so a gesture that starts in empty
        // space is never counted as a tap.
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(childView);
            // -1 when the holder is not attached to a RecyclerView
            int position = -1;
            if (holder != null) {
                RecyclerView owner = (RecyclerView) holder.itemView.getParent();
                if (owner != null) {
                    position = owner.getChildAdapterPosition(holder.itemView);
                }
            }
            this.listener.onItemClick(position);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
