package app.ui.embedding;

import app.ui.actions.ActionContinuation;
import function.BinaryFunction;

/**
 * Handle tying one composition to a container view; it is stored as a view tag so later attach
 * calls reuse it instead of creating another.
 */
public final class ViewCompositionHandle implements runtime.Composition, androidx.lifecycle.t_2 {
    public final SectionClickListener container;
    public final runtime.CompositionImpl composition;
    public composable.ComposableBlock content;
    public boolean disposed;
    public androidx.lifecycle.x_2 lifecycleOwner;

    public ViewCompositionHandle(SectionClickListener container, runtime.CompositionImpl composition) {
        this.container = container;
        this.composition = composition;
        this.content = DefaultContent.EMPTY;
    }

    @Override
    public final void dispose() {
        // Tag clearing and observer removal run only once, but the composition is released on
        // every call.
        if (!this.disposed) {
            this.disposed = true;
            this.container.getView().setTag(2131297498, null);
            androidx.lifecycle.x_2 owner = this.lifecycleOwner;
            if (owner != null) {
                owner.f(this);
            }
        }

        this.composition.release();
    }

    @Override
    public final void e(androidx.lifecycle.v_2 source, androidx.lifecycle.n_2 event) {
        // ON_DESTROY tears everything down; ON_CREATE reapplies the last content unless already
        // disposed.
        if (event == androidx.lifecycle.n_2.ON_DESTROY) {
            this.dispose();
        } else if (event == androidx.lifecycle.n_2.ON_CREATE && !this.disposed) {
            setContent(this.content);
        }
    }

    public final void setContent(BinaryFunction value) {
        // Content is applied only once the container's view-tree owners exist, via a continuation.
        ActionContinuation continuation = new ActionContinuation(this, 11, (composable.ComposableBlock) value);
        this.container.setOnViewTreeOwnersAvailable(continuation);
    }
}
