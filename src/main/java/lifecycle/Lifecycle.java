/*
 * Callbacks for the start, stop and destroy phases of a lifecycle.
 */
package lifecycle;

public interface Lifecycle {
    void onDestroy();

    void onStart();

    void onStop();
}
