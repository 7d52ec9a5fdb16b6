package app.link;

/**
 * Stand-in for a non-public internal of Play measurement that a branch of the merged app.link.ResultTask uses: the app details a binder call carries (kind 1).
 */
public abstract class AppDetails {
}
