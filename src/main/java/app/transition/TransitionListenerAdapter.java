/*
 * Transition listener whose behavior on a DefaultTransition owner depends on kind. Kind 0 removes
 * cancelled children from the owner and reports end and cancel once none remain active. Kind 1
 * starts the owner on the first child start and finishes it when its pending count reaches zero.
 * Kind 2 ends the owner when the observed transition ends.
 */
package app.transition;

public final class TransitionListenerAdapter
  extends TransitionListenerBase
{
  public final int kind;
  public SceneTransition owner;
  
  public TransitionListenerAdapter()
  {
    kind = 1;
  }
  
  public TransitionListenerAdapter(SceneTransition paramSceneTransition, int paramInt)
  {
    kind = paramInt;
    owner = paramSceneTransition;
  }
  
  @Override
  public void onTransitionCancel(SceneTransition paramSceneTransition)
  {
    int i = kind;
    if (i != 0)
      return;
    DefaultTransition localDefaultTransition = (DefaultTransition)owner;
    localDefaultTransition.activeTransitions.remove(paramSceneTransition);
    // END is sent before the cancelled flag is set, then CANCEL follows. Nothing is sent while the
    // owner still has active children.
    if (localDefaultTransition.isIdle())
    {
      localDefaultTransition.notifyEvent(localDefaultTransition, TransitionEvents.END_EVENT, false);
      localDefaultTransition.cancelled = true;
      localDefaultTransition.notifyEvent(localDefaultTransition, TransitionEvents.CANCEL_EVENT, false);
    }
  }
  
  @Override
  public void onTransitionEnd(SceneTransition paramSceneTransition)
  {
    int i = kind;
    if (i != 1)
    {
      if (i != 2) {
        return;
      }
      // The listener detaches after ending the owner, so later ends of the same transition do not
      // end the owner again.
      owner.end();
      paramSceneTransition.removeListener(this);
      return;
    }
    DefaultTransition localDefaultTransition = (DefaultTransition)owner;
    // pendingCount drops by one per ended child; with three children, the third end takes it from
    // 1 to 0, clears started and runs onAllTransitionsEnded. Removing the listener afterwards
    // stops one child from being counted twice.
    i = localDefaultTransition.pendingCount - 1;
    localDefaultTransition.pendingCount = i;
    if (i == 0)
    {
      localDefaultTransition.started = false;
      localDefaultTransition.onAllTransitionsEnded();
    }
    paramSceneTransition.removeListener(this);
  }
  
  @Override
  public void onTransitionStart(SceneTransition paramSceneTransition)
  {
    if (kind != 1) {
      return;
    }
    DefaultTransition localDefaultTransition = (DefaultTransition)owner;
    // begin runs only on the first child start after the owner went idle; started blocks repeats
    // until every pending child has ended.
    if (!localDefaultTransition.started)
    {
      localDefaultTransition.begin();
      localDefaultTransition.started = true;
    }
  }
}
