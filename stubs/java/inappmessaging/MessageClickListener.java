// Stand-in for Firebase In-App Messaging's click listener (not served by Maven Central).
package inappmessaging;

public interface MessageClickListener {
}
