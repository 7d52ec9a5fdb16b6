// Stand-in for Firebase In-App Messaging's Action model (not served by Maven Central): its URL.
package inappmodel;

public final class MessageAction {
    public String actionUrl;
}
