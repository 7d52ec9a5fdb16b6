/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.search;

public interface CompletionCallback {
    void onDone();
}
