// Stand-in for Firebase In-App Messaging's displayed message model (not served by Maven Central).
package inappmodel;

public class DisplayedMessage {
}
