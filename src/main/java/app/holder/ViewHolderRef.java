/*
 * Keeps a single host object, set once at construction and never reassigned.
 */
package app.holder;

/**
 * Holds the screen a callback reports back to.
 */
public final class ViewHolderRef {
    public final Object host;

    public ViewHolderRef(Object host) {
        this.host = host;
    }
}
