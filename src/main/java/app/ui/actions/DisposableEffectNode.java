package app.ui.actions;

public final class DisposableEffectNode extends modifier.ModifierNodeBase implements node.ObserverNode, node.InvalidationNode {

   public pinning.PinHandle pendingHandle;

   public boolean shouldRefresh;

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }

   /**
    * Releases any held pin so a detached node keeps none.
    */
   @Override
   public final void onDetach() {
      pinning.PinHandle handle = this.pendingHandle;
      if(handle != null) {
         handle.release();
      }

      this.pendingHandle = null;
   }

   @Override
   public final void onReadsChanged() {
      // The holder is filled by case 0 during the observed read, so the reads are tracked and then
      // reported here.
      runtime.ValueHolder holder = new runtime.ValueHolder();
      MultiStepLambda readTask = new MultiStepLambda(holder, 0, this);
      node.NodeUtils.observeReads(this, readTask);
      pinning.PinHandle handle = (pinning.PinHandle)holder.value;
      // The old handle is released before the new one is pinned, so at most one pin is held; when
      // shouldRefresh is false the looked-up handle is dropped.
      if(this.shouldRefresh) {
         pinning.PinHandle previous = this.pendingHandle;
         if(previous != null) {
            previous.release();
         }

         if(handle != null) {
            handle.pin();
         } else {
            handle = null;
         }

         this.pendingHandle = handle;
      }

   }
}
