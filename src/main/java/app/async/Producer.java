/*
 * Single-method contract whose produce call hands back a ReleaseGuard.
 */
package app.async;

public interface Producer {
    ReleaseGuard produce();
}
