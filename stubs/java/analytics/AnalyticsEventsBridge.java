// Stand-in for Firebase In-App Messaging's analytics events manager (firebase-inappmessaging is
// not served by Maven Central): the connector it registers its listener with, and the handle kept.
package analytics;

public class AnalyticsEventsBridge {
    public Connector connector;
    public Object handle;

    public interface Connector {
        Object registerListener(String origin, Object listener);
    }
}
