/*
 * Listener that completes one delayed transition for one scene root, set up by
 * DelayedTransitions.beginDelayedTransition with transition and sceneRoot filled in. On the first
 * pre-draw it unregisters itself, claims the root from pendingSceneRoots, adds the transition to
 * the root's running list, captures end values and pauses transitions already running there. It
 * then pairs start and end values per view, cancels or drops conflicting animators in the same
 * window, plays the transition and ends it. If the root detaches first, it unregisters, drops the
 * pending entry and pauses running transitions instead.
 */
package app.transition;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import app.common.ObjectFactory;

import java.util.ArrayList;

public final class PreDrawTransitionStarter
  implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener
{
  /**
   * Both fields are assigned before the listener is registered and must be non-null when either
   * callback fires.
   */
  public SceneTransition transition;
  public ViewGroup sceneRoot;
  
  @Override
  public final boolean onPreDraw()
  {
    View localView = sceneRoot;
    // Both listeners are removed first, so this body runs at most once per registration.
    localView.getViewTreeObserver().removeOnPreDrawListener(this);
    localView.removeOnAttachStateChangeListener(this);
    ViewGroup localSceneRoot = sceneRoot;
    // If the root is no longer pending, no transition is started and the frame is simply drawn.
    if (!DelayedTransitions.pendingSceneRoots.remove(localSceneRoot)) {
      return true;
    }
    ArrayMap localRunningTransitions = DelayedTransitions.getRunningTransitions();
    ArrayList localArrayList = (ArrayList)localRunningTransitions.get(localSceneRoot);
    // A snapshot of transitions already running on the root is taken before the new one is added,
    // so only those earlier ones are paused below; an empty list counts as none.
    ArrayList localPreviousTransitions;
    if (localArrayList == null)
    {
      localArrayList = new ArrayList();
      localRunningTransitions.put(localSceneRoot, localArrayList);
      localPreviousTransitions = null;
    }
    else if (localArrayList.size() > 0)
    {
      localPreviousTransitions = new ArrayList(localArrayList);
    }
    else
    {
      localPreviousTransitions = null;
    }
    SceneTransition localSceneTransition = transition;
    localArrayList.add(localSceneTransition);
    localSceneTransition.addListener(new RunningTransitionsListener(this, localRunningTransitions));
    // End values are captured now, at pre-draw, to be compared with the start values recorded in
    // beginDelayedTransition.
    localSceneTransition.captureValues(localSceneRoot, false);
    if (localPreviousTransitions != null) {
      for (SceneTransition localPreviousTransition : (ArrayList<SceneTransition>)localPreviousTransitions) {
        localPreviousTransition.pause(localSceneRoot);
      }
    }
    localSceneTransition.startValuesList = new ArrayList();
    localSceneTransition.endValuesList = new ArrayList();
    ObjectFactory localStartValues = localSceneTransition.startValues;
    ObjectFactory localEndValues = localSceneTransition.endValues;
    // values by view that are not matched yet
    SimpleArrayMap localSimpleArrayMap1 = new ArrayMap((ArrayMap)localStartValues.viewValues);
    SimpleArrayMap localSimpleArrayMap2 = new ArrayMap((ArrayMap)localEndValues.viewValues);
    // matchOrder lists matching strategies to try in turn. Each strategy removes paired entries
    // from both working maps, so a view is paired at most once; codes other than 1 to 4 are
    // skipped.
    for (int i = 0;; i++)
    {
      int[] localMatchOrder = localSceneTransition.matchOrder;
      if (i >= localMatchOrder.length) {
        break;
      }
      switch (localMatchOrder[i])
      {
      // Case 1 pairs entries whose View object is the same in both captures. Iterating backwards
      // keeps indices valid while removeAt deletes from the start map.
      case 1: 
      {
        for (int j = localSimpleArrayMap1.size() - 1; j >= 0; j--)
        {
          View localStartView = (View)localSimpleArrayMap1.keyAt(j);
          if ((localStartView != null) && (localSceneTransition.isValidTarget(localStartView)))
          {
            // The end entry leaves the end map as soon as it is looked up, even if its view then
            // fails isValidTarget.
            TransitionValues localEnd = (TransitionValues)localSimpleArrayMap2.remove(localStartView);
            if ((localEnd != null) && (localSceneTransition.isValidTarget(localEnd.view)))
            {
              TransitionValues localStart = (TransitionValues)localSimpleArrayMap1.removeAt(j);
              localSceneTransition.startValuesList.add(localStart);
              localSceneTransition.endValuesList.add(localEnd);
            }
          }
        }
        break;
      }
      // Case 2 pairs views that share a name key in nameValues; they may be different View
      // objects, but both must still be unmatched.
      case 2: 
      {
        SimpleArrayMap localStartNames = (ArrayMap)localStartValues.nameValues;
        SimpleArrayMap localEndNames = (ArrayMap)localEndValues.nameValues;
        int n = localStartNames.size();
        for (int j = 0; j < n; j++)
        {
          View localStartView = (View)localStartNames.valueAt(j);
          if ((localStartView != null) && (localSceneTransition.isValidTarget(localStartView)))
          {
            View localEndView = (View)localEndNames.get(localStartNames.keyAt(j));
            if ((localEndView != null) && (localSceneTransition.isValidTarget(localEndView)))
            {
              TransitionValues localStart = (TransitionValues)localSimpleArrayMap1.get(localStartView);
              TransitionValues localEnd = (TransitionValues)localSimpleArrayMap2.get(localEndView);
              if ((localStart != null) && (localEnd != null))
              {
                localSceneTransition.startValuesList.add(localStart);
                localSceneTransition.endValuesList.add(localEnd);
                localSimpleArrayMap1.remove(localStartView);
                localSimpleArrayMap2.remove(localEndView);
              }
            }
          }
        }
        break;
      }
      // Case 3 applies the same pairing through idValues, keyed by int view id.
      case 3: 
      {
        SparseArray localStartIds = (SparseArray)localStartValues.idValues;
        SparseArray localEndIds = (SparseArray)localEndValues.idValues;
        int n = localStartIds.size();
        for (int j = 0; j < n; j++)
        {
          View localStartView = (View)localStartIds.valueAt(j);
          if ((localStartView != null) && (localSceneTransition.isValidTarget(localStartView)))
          {
            View localEndView = (View)localEndIds.get(localStartIds.keyAt(j));
            if ((localEndView != null) && (localSceneTransition.isValidTarget(localEndView)))
            {
              TransitionValues localStart = (TransitionValues)localSimpleArrayMap1.get(localStartView);
              TransitionValues localEnd = (TransitionValues)localSimpleArrayMap2.get(localEndView);
              if ((localStart != null) && (localEnd != null))
              {
                localSceneTransition.startValuesList.add(localStart);
                localSceneTransition.endValuesList.add(localEnd);
                localSimpleArrayMap1.remove(localStartView);
                localSimpleArrayMap2.remove(localEndView);
              }
            }
          }
        }
        break;
      }
      // Case 4 applies the same pairing through itemIdValues, keyed by long item id.
      case 4: 
      {
        LongSparseArray localStartItemIds = (LongSparseArray)localStartValues.itemIdValues;
        int n = localStartItemIds.size();
        for (int j = 0; j < n; j++)
        {
          View localStartView = (View)localStartItemIds.valueAt(j);
          if ((localStartView != null) && (localSceneTransition.isValidTarget(localStartView)))
          {
            long l = localStartItemIds.keyAt(j);
            View localEndView = (View)((LongSparseArray)localEndValues.itemIdValues).get(l);
            if ((localEndView != null) && (localSceneTransition.isValidTarget(localEndView)))
            {
              TransitionValues localStart = (TransitionValues)localSimpleArrayMap1.get(localStartView);
              TransitionValues localEnd = (TransitionValues)localSimpleArrayMap2.get(localEndView);
              if ((localStart != null) && (localEnd != null))
              {
                localSceneTransition.startValuesList.add(localStart);
                localSceneTransition.endValuesList.add(localEnd);
                localSimpleArrayMap1.remove(localStartView);
                localSimpleArrayMap2.remove(localEndView);
              }
            }
          }
        }
        break;
      }
      default: 
        break;
      }
    }
    // Leftover start values become entries with a null end, and leftover end values below become
    // entries with a null start, so the two lists stay index-aligned. With start {A, B}, end {B,
    // C} and only case 1, the lists become start [B, A, null] and end [B, null, C].
    for (int m = 0; m < localSimpleArrayMap1.size(); m++)
    {
      TransitionValues localTransitionValues1 = (TransitionValues)localSimpleArrayMap1.valueAt(m);
      if (localSceneTransition.isValidTarget(localTransitionValues1.view))
      {
        localSceneTransition.startValuesList.add(localTransitionValues1);
        localSceneTransition.endValuesList.add(null);
      }
    }
    for (int m = 0; m < localSimpleArrayMap2.size(); m++)
    {
      TransitionValues localTransitionValues2 = (TransitionValues)localSimpleArrayMap2.valueAt(m);
      if (localSceneTransition.isValidTarget(localTransitionValues2.view))
      {
        localSceneTransition.endValuesList.add(localTransitionValues2);
        localSceneTransition.startValuesList.add(null);
      }
    }
    // Animators running from any transition are visited from the last index down, so removing the
    // current one does not shift unvisited entries.
    SimpleArrayMap localRunningAnimators = SceneTransition.getRunningAnimators();
    int m = localRunningAnimators.size();
    WindowId localWindowId = localSceneRoot.getWindowId();
    for (int i5 = m - 1; i5 >= 0; i5--)
    {
      Animator localAnimator = (Animator)localRunningAnimators.keyAt(i5);
      if (localAnimator != null)
      {
        TransitionInfo localTransitionInfo = (TransitionInfo)localRunningAnimators.get(localAnimator);
        if (localTransitionInfo != null)
        {
          View localOldView = localTransitionInfo.view;
          // Only animators whose recorded view lives in this root's window are considered.
          if ((localOldView != null) && (localWindowId.equals(localTransitionInfo.windowId)))
          {
            // The new transition is asked for the view's start values and its matched end values.
            // If both are null, the end values captured for that view are read directly from the
            // endValues map.
            TransitionValues localStart = localSceneTransition.getTransitionValues(localOldView, true);
            TransitionValues localEnd = localSceneTransition.getMatchedTransitionValues(localOldView, true);
            if ((localStart == null) && (localEnd == null)) {
              localEnd = (TransitionValues)((ArrayMap)localSceneTransition.endValues.viewValues).get(localOldView);
            }
            if ((localStart != null) || (localEnd != null))
            {
              TransitionValues localOldValues = localTransitionInfo.values;
              SceneTransition localOldTransition = localTransitionInfo.transition;
              // When the old transition reports that moving from its recorded values to the new
              // end values needs a transition, its animator is superseded. One not yet started is
              // only removed from the map, and a started or running one is cancelled.
              if (localOldTransition.isTransitionRequired(localOldValues, localEnd))
              {
                localOldTransition.getRootTransition();
                if ((!localAnimator.isRunning()) && (!localAnimator.isStarted())) {
                  localRunningAnimators.remove(localAnimator);
                } else {
                  localAnimator.cancel();
                }
              }
            }
          }
        }
      }
    }
    // playTransition receives both full captures and the aligned lists built above; end() follows
    // immediately, still within this pre-draw.
    localSceneTransition.playTransition(localSceneRoot, localSceneTransition.startValues, localSceneTransition.endValues, localSceneTransition.startValuesList, localSceneTransition.endValuesList);
    localSceneTransition.end();
    // Returning true lets the current frame draw.
    return true;
  }
  
  @Override
  public final void onViewAttachedToWindow(View paramView) {}
  
  /**
   * Detaching before the pre-draw abandons the start. The root leaves pendingSceneRoots, so a
   * later beginDelayedTransition can register it again, running transitions are paused, and
   * setEnabled(true) is called on the prepared transition.
   */
  @Override
  public final void onViewDetachedFromWindow(View paramView)
  {
    View localView = sceneRoot;
    localView.getViewTreeObserver().removeOnPreDrawListener(this);
    localView.removeOnAttachStateChangeListener(this);
    ViewGroup localSceneRoot = sceneRoot;
    DelayedTransitions.pendingSceneRoots.remove(localSceneRoot);
    ArrayList localArrayList = (ArrayList)DelayedTransitions.getRunningTransitions().get(localSceneRoot);
    if ((localArrayList != null) && (localArrayList.size() > 0)) {
      for (SceneTransition localRunningTransition : (ArrayList<SceneTransition>)localArrayList) {
        localRunningTransition.pause(localSceneRoot);
      }
    }
    transition.setEnabled(true);
  }
}
