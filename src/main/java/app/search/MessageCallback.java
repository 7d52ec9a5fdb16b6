/*
 * Single-method String callback; requestCarsInSearchCount hands one to its request wrapper.
 */
package app.search;

public interface MessageCallback {
    void onMessage(String message);
}
