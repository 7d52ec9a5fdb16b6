package handlers;

/**
 * Stand-in for a non-public internal of kotlinx.coroutines: what happens to a channel element that
 * was never delivered.
 */
public interface ElementHandlers {
    ElementHandlers DEFAULT = (element, cause) -> { };

    void onUndelivered(Object element, Throwable cause);
}
