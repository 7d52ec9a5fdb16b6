// Stand-in for the measurement service's consent states (play-services-measurement internals).
package app.link;

public enum CharState {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
