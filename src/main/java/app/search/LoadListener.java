/*
 * Listener with two no-argument hooks, onLoading and onLoaded.
 */
package app.search;

public interface LoadListener {
    void onLoading();

    void onLoaded();
}
