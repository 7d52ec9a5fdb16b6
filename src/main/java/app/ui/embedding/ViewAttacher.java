/*
 * Attaches composable content to a host view group, reusing an existing container child and
 * composition handle where they exist. The first call in the process also starts a shared
 * observer: a registered snapshot-state listener feeds a channel, which a task launched on the
 * main UI context drains. The returned handle has its content set, and the container's coroutine
 * context matches the parent's effect context.
 */
package app.ui.embedding;

import android.view.View;
import android.view.ViewGroup;

import app.ui.actions.ActionLambda;

import java.util.Collection;

public abstract class ViewAttacher {
    public static final ViewGroup.LayoutParams WRAP_CONTENT = new ViewGroup.LayoutParams(-2, -2);

    public static final ViewCompositionHandle attachView(HostViewGroup view, runtime.CompositionParent context, composable.ComposableBlock content) {
        SectionClickListener root;
        // Start the shared observer only once per process
        if (SnapshotSync.started.compareAndSet(false, true)) {
            channels.EventChannel processor = messaging.ChannelFactory.create(1, 6, null);
            coroutines.CoroutineScopes.launch(coroutines.CoroutineScopes.scopeOf((concurrency.ExecutionContext) UiContext.mainContext.getValue()), null, null, new SnapshotApplyTask(processor, null), 3);
            ActionLambda listener = new ActionLambda(16, processor);
            // The observer list is replaced while holding the snapshot lock, so the update does
            // not interleave with other writers that use the lock.
            synchronized (snapshot.SnapshotState.lock) {
                snapshot.SnapshotState.observers = collections.CollectionUtils.plus((Collection) snapshot.SnapshotState.observers, listener);
            }

            snapshot.SnapshotState.advance();
        }

        // Only a container sitting in the first child slot is reused; an empty group always gets a
        // new container.
        if (view.getChildCount() > 0) {
            View firstChild = view.getChildAt(0);
            if (firstChild instanceof SectionClickListener) {
                root = (SectionClickListener) firstChild;
            } else {
                root = null;
            }
        } else {
            view.removeAllViews();
            root = null;
        }

        SectionClickListener container;
        if (root == null) {
            container = new SectionClickListener(view.getContext(), context.getEffectContext());
            view.addView(container.getView(), WRAP_CONTENT);
        } else {
            container = root;
        }

        com.criteo.publisher.p_2 preparer = new com.criteo.publisher.p_2(container.getRoot());

        runtime.CompositionImpl composition = new runtime.CompositionImpl(context, preparer);
        // The handle is cached in a tag on the container view, so later attaches to the same
        // container reuse it and only replace its content.
        Object tag = container.getView().getTag(2131297498);

        ViewCompositionHandle handle = null;
        if (tag instanceof ViewCompositionHandle) {
            handle = (ViewCompositionHandle) tag;
        }

        if (handle == null) {
            handle = new ViewCompositionHandle(container, composition);
            container.getView().setTag(2131297498, handle);
        }

        handle.setContent(content);

        // The coroutine context is reassigned only when it differs from the parent's effect
        // context.
        if (!support.Equality.equal(container.getCoroutineContext(), context.getEffectContext())) {
            container.setCoroutineContext(context.getEffectContext());
        }

        return handle;
    }
}
