package interop;

/**
 * Stand-in for a non-public internal of Compose UI: the embedded view holder kept per layout node.
 */
public abstract class ViewHolder {
}
