// Stand-in for the consent SDK's layer transition kind (Usercentrics is not served).
package layouts;

public enum Transition {
    ENTER,
    EXIT
}
