package consentui;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): a consumer of a list.
 */
public interface ListConsumer {
    void accept(java.util.List list);
}
