/*
 * Static entry point and shared state for delayed scene transitions. beginDelayedTransition
 * records start values for a laid-out scene root and registers a PreDrawTransitionStarter that
 * finishes the work on the next pre-draw. pendingSceneRoots holds roots waiting for that pass.
 * runningTransitions keeps, per thread, a weakly referenced map from scene root to the transitions
 * running on it.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.jaldero.jaldero.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class DelayedTransitions
{
  public static final DefaultTransition defaultTransition = new DefaultTransition();
  public static final ThreadLocal runningTransitions = new ThreadLocal();
  public static final ArrayList pendingSceneRoots = new ArrayList();
  
  public static void beginDelayedTransition(ViewGroup sceneRoot, SceneTransition paramSceneTransition)
  {
    ArrayList localArrayList = pendingSceneRoots;
    // A root that is already pending or not yet laid out is ignored, so repeated calls before the
    // next pre-draw register only once.
    if ((!localArrayList.contains(sceneRoot)) && (sceneRoot.isLaidOut()))
    {
      localArrayList.add(sceneRoot);
      // The transition used is the result of clone() on the argument or, when the argument is
      // null, on defaultTransition.
      SceneTransition localSceneTransition = (paramSceneTransition == null ? defaultTransition : paramSceneTransition).clone();
      ArrayList localRunning = (ArrayList)getRunningTransitions().get(sceneRoot);
      // Transitions already running on this root are resumed before start values are captured.
      if ((localRunning != null) && (localRunning.size() > 0)) {
        for (SceneTransition localRunningTransition : (ArrayList<SceneTransition>)localRunning) {
          localRunningTransition.resume(sceneRoot);
        }
      }
      // true records start values here; the starter captures end values with false during
      // pre-draw.
      localSceneTransition.captureValues(sceneRoot, true);
      // a scene object left under this tag is not supported
      if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
        throw new ClassCastException();
      }
      sceneRoot.setTag(R.id.transition_current_scene, null);
      PreDrawTransitionStarter localStarter = new PreDrawTransitionStarter();
      localStarter.transition = localSceneTransition;
      localStarter.sceneRoot = sceneRoot;
      sceneRoot.addOnAttachStateChangeListener(localStarter);
      sceneRoot.getViewTreeObserver().addOnPreDrawListener(localStarter);
    }
  }
  
  /**
   * Returns this thread's scene-root-to-transitions map. An empty one is created when the thread
   * has none or its weak reference has been cleared, so entries held only through this reference
   * can disappear between calls.
   */
  public static ArrayMap getRunningTransitions()
  {
    ThreadLocal localThreadLocal = runningTransitions;
    Reference localReference = (WeakReference)localThreadLocal.get();
    if (localReference != null)
    {
      ArrayMap localExisting = (ArrayMap)localReference.get();
      if (localExisting != null) {
        return localExisting;
      }
    }
    ArrayMap localArrayMap = new ArrayMap(0);
    localThreadLocal.set(new WeakReference(localArrayMap));
    return localArrayMap;
  }
}
