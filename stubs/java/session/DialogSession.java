// Stand-in for the consent SDK's open dialog session (Usercentrics is not served): the dismiss
// listener and the controller of the dialog on screen.
package session;

public final class DialogSession {
    public Object listener;
    public Object controller;
}
