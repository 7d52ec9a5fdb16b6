/*
 * Single-method callback that reports success as a boolean.
 */
package subscriptions;

/**
 * Told whether a request that changed the user's subscriptions went through.
 */
public interface SubscriptionResultCallback {
    void onComplete(boolean success);
}
