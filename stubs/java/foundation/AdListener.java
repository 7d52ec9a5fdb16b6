package foundation;

/**
 * Stand-in for an unidentified library's listener, registered with an AdLoader's client.
 */
public interface AdListener {
}
