// Stand-in for Firebase In-App Messaging's ExperimentPayload (firebase-inappmessaging is not
// served by Maven Central): the fields the in-app messaging branch of TaskRunnable (kind 3) reads.
package experiments;

public final class ExperimentPayload {
    public String experimentId;
    public String variantId;
    public String triggerEvent;
    public long experimentStartTimeMillis;
    public long triggerTimeoutMillis;
    public long timeToLiveMillis;
}
