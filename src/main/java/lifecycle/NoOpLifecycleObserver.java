/*
 * Lifecycle observer whose start, stop and destroy callbacks all have empty bodies.
 */
package lifecycle;

public final class NoOpLifecycleObserver implements LifecycleObserver {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
