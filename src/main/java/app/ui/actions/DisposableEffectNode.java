/*
 * Keeps at most one pin on the PinnableContainer read from the composition. onObservedReadsChanged
 * looks up the container through a MultiStepLambda with stateIndex 0 while reads are observed,
 * then swaps the held pin when shouldRefresh is set. onDetach releases any held handle.
 * getShouldAutoInvalidate returns false, opting this node out of automatic invalidation.
 */
package app.ui.actions;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.ObserverModifierNodeKt;

import kotlin.jvm.internal.Ref;

public final class DisposableEffectNode extends Modifier.Node implements ObserverModifierNode, CompositionLocalConsumerModifierNode {

   public PinnableContainer.PinnedHandle pendingHandle;

   public boolean shouldRefresh;

   @Override
   public final boolean getShouldAutoInvalidate() {
      return false;
   }

   @Override
   public final void onDetach() {
      // The handle is released and cleared on detach, so a later attach starts with no pin held.
      PinnableContainer.PinnedHandle handle = this.pendingHandle;
      if(handle != null) {
         handle.release();
      }

      this.pendingHandle = null;
   }

   @Override
   public final void onObservedReadsChanged() {
      // The lookup runs inside observeReads so that a change to the pinnable-container local
      // triggers this method again. The holder carries the value out of the lambda, because the
      // lambda itself returns Unit.
      Ref.ObjectRef holder = new Ref.ObjectRef();
      MultiStepLambda readTask = new MultiStepLambda(holder, 0, this);
      ObserverModifierNodeKt.observeReads(this, readTask);
      PinnableContainer container = (PinnableContainer)holder.element;
      // The old handle is released before the new one is pinned, so at most one pin is held; when
      // shouldRefresh is false the looked-up container is dropped.
      if(this.shouldRefresh) {
         PinnableContainer.PinnedHandle previous = this.pendingHandle;
         if(previous != null) {
            previous.release();
         }

         PinnableContainer.PinnedHandle handle;
         if(container != null) {
            // A null container leaves pendingHandle null after the old pin has been released.
            handle = container.pin();
         } else {
            handle = null;
         }

         this.pendingHandle = handle;
      }

   }
}
