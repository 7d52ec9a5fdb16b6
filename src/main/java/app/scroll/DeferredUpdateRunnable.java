/*
 * Runnable with two jobs chosen by kind. Kind 0 inspects flags on recyclerView and either requests
 * a layout, sets W or calls p(). Any other kind starts the animations queued in the view's
 * ItemAnimatorImpl and then clears N0. Fades start at once. Moves and changes start when the fades
 * end, or at once if there were none. Additions wait for all of these. Each pending list is copied
 * into a batch recorded in the animator's current lists and then emptied, so a holder is not
 * started twice.
 */
package app.scroll;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import viewcompat.TraversalCompat;

public final class DeferredUpdateRunnable implements Runnable {

    public final int kind;
    public final RecyclerView recyclerView;

    public DeferredUpdateRunnable(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        switch (kind) {
            case 0:
                // Nothing happens unless U is true and no layout is already requested. Then S
                // false leads to requestLayout, S and a0 both true set W, and S true with a0 false
                // calls p().
                if (recyclerView.U && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.S) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.a0) {
                        recyclerView.W = true;
                    } else {
                        recyclerView.p();
                    }
                }
                return;
            default:
                ItemAnimatorBase itemAnimatorBase = recyclerView.p0;
                // With no animator attached, the queued work is skipped, but N0 is still reset
                // below.
                if (itemAnimatorBase != null) {
                    final ItemAnimatorImpl defaultItemAnimator = (ItemAnimatorImpl) itemAnimatorBase;
                    boolean oldChanged;
                    final ArrayList pendingRemovals = defaultItemAnimator.pendingFades;
                    boolean removalsPending = !pendingRemovals.isEmpty();
                    final ArrayList pendingMoves = defaultItemAnimator.pendingMoves;
                    boolean movesPending = !pendingMoves.isEmpty();
                    final ArrayList<PendingChange> pendingChanges = defaultItemAnimator.pendingChanges;
                    boolean changesPending = !pendingChanges.isEmpty();
                    final ArrayList<BaseViewHolder> pendingAdditions = defaultItemAnimator.pendingAdditions;
                    boolean additionsPending = !pendingAdditions.isEmpty();
                    if (removalsPending || movesPending || additionsPending || changesPending) {
                        Iterator it = pendingRemovals.iterator();
                        final long removeDuration = defaultItemAnimator.removeDuration;
                        while (it.hasNext()) {
                            BaseViewHolder holder = (BaseViewHolder) it.next();
                            final View view = holder.itemView;
                            final ViewPropertyAnimator animation = view.animate();
                            // Each holder is added to currentRemovals before its fade to alpha 0
                            // starts. ItemAnimatorListener receives the holder, animation and view
                            // for when the fade ends.
                            defaultItemAnimator.currentRemovals.add(holder);
                            animation.setDuration(removeDuration).alpha(0.0F).setListener(
                                    new ItemAnimatorListener(defaultItemAnimator, holder, animation, view)).start();
                        }
                        // Emptied after every fade has started, so a later run does not fade the
                        // same holders again.
                        pendingRemovals.clear();
                        if (movesPending) {
                            // The copy lets pendingMoves be cleared and refilled while this batch,
                            // also recorded in currentMoves, waits to run.
                            final ArrayList moves = new ArrayList<>();
                            moves.addAll(pendingMoves);
                            defaultItemAnimator.currentMoves.add(moves);
                            pendingMoves.clear();
                            Runnable mover = new AnimationStarter(
                                    defaultItemAnimator, moves, 0);
                            // With fades running, the move starter is posted on the first moved
                            // item's view, delayed by removeDuration; otherwise it runs
                            // immediately. get(0) is safe because movesPending means the list is
                            // not empty.
                            if (removalsPending) {
                                View view = ((ChangeItem) moves.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = TraversalCompat.animatorMap;
                                view.postOnAnimationDelayed(mover, removeDuration);
                            } else {
                                mover.run();
                            }
                        }
                        if (changesPending) {
                            final ArrayList<PendingChange> changes = new ArrayList<>();
                            changes.addAll(pendingChanges);
                            defaultItemAnimator.currentChanges.add(changes);
                            pendingChanges.clear();
                            Runnable changer = new AnimationStarter(
                                    defaultItemAnimator, changes, 1);
                            // Changes follow the same rule as moves, posted on the old holder's
                            // view of the first change.
                            if (removalsPending) {
                                View view = ((PendingChange) changes.get(0)).oldHolder.itemView;
                                WeakHashMap weakHashMap = TraversalCompat.animatorMap;
                                view.postOnAnimationDelayed(changer, removeDuration);
                            } else {
                                changer.run();
                            }
                        }
                        if (additionsPending) {
                            final ArrayList<BaseViewHolder> additions = new ArrayList<>();
                            additions.addAll(pendingAdditions);
                            defaultItemAnimator.currentAdditions.add(additions);
                            pendingAdditions.clear();
                            Runnable adder = new AnimationStarter(
                                    defaultItemAnimator, additions, 2);
                            // Additions start immediately only when nothing else was queued in
                            // this run.
                            if (!removalsPending && !movesPending && !changesPending) {
                                adder.run();
                            } else {
                                oldChanged = removalsPending ? true : false;
                                long moveDuration = movesPending ? defaultItemAnimator.moveDuration : 0;
                                long changeDuration = changesPending ? defaultItemAnimator.changeDuration : 0;
                                View view = ((BaseViewHolder) additions.get(0)).itemView;
                                // Additions wait for the fades plus the longer of the move and
                                // change durations, since those two run side by side. Example:
                                // removeDuration 120, moveDuration 250 and no changes give a delay
                                // of 370.
                                long totalDelay = (oldChanged ? removeDuration : 0) + Math.max(moveDuration, changeDuration);
                                WeakHashMap weakHashMap = TraversalCompat.animatorMap;
                                view.postOnAnimationDelayed(adder, totalDelay);
                            }
                        }
                    }
                }
                // Reset on every non-zero kind, whether or not an animator was present.
                recyclerView.N0 = false;
                return;
        }
    }
}
