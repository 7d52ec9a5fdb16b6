/*
 * Callback that receives a boxed Double, so the value may be null.
 */
package app.search;

public interface ValueCallback {
    void onValue(Double value);
}
