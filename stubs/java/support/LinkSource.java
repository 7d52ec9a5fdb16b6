package support;

/**
 * Stand-in for the Huawei App Linking SDK (not served): the link source a referrer lookup is made for.
 */
public interface LinkSource {
}
