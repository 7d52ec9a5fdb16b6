/*
 * Ties a composition to its container view and a lifecycle: content is applied once the
 * container's view-tree owners are available, applied again on ON_CREATE, and the handle is
 * disposed on ON_DESTROY.
 */
package app.ui.embedding;

import app.ui.actions.ActionContinuation;

import androidx.compose.runtime.Composition;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

public final class ViewCompositionHandle implements LifecycleEventObserver {
    public final SectionClickListener container;
    public final Composition composition;
    public Function2 content;
    /**
     * Set once by dispose; after that, ON_CREATE no longer reapplies the content.
     */
    public boolean disposed;
    public Lifecycle lifecycleOwner;

    public ViewCompositionHandle(SectionClickListener container, Composition composition) {
        this.container = container;
        this.composition = composition;
        this.content = DefaultContent.EMPTY;
    }

    public final void dispose() {
        // The tag and the lifecycle observer are cleared only on the first call, but the
        // composition is disposed on every call.
        if (!this.disposed) {
            this.disposed = true;
            this.container.getView().setTag(2131297498, null);
            Lifecycle owner = this.lifecycleOwner;
            if (owner != null) {
                owner.removeObserver(this);
            }
        }

        this.composition.dispose();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.dispose();
        } else if (event == Lifecycle.Event.ON_CREATE && !this.disposed) {
            setContent(this.content);
        }
    }

    public final void setContent(Function2 value) {
        // The content is wrapped in a continuation and handed to the container's owners-available
        // hook instead of being applied right away.
        ActionContinuation continuation = new ActionContinuation(this, 11, value);
        this.container.setOnViewTreeOwnersAvailable(continuation);
    }
}
