/*
 * Subtype of Lifecycle that declares no methods of its own.
 */
package lifecycle;

public interface LifecycleObserver extends Lifecycle {
}
