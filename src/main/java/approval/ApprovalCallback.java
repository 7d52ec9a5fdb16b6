/*
 * A single-method callback taking one boolean result.
 */
package approval;

/**
 * Told whether a request was approved; a kind 20 MultiTypeListener reports to it.
 */
public interface ApprovalCallback {
    void onResult(boolean approved);
}
