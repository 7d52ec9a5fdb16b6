/*
 * A single static flag shared across the app; it is false until code sets it.
 */
package screen;

/**
 * Whether the search filters screen is showing.
 */
public final class SearchScreenState {
    public static boolean isActive;
}
