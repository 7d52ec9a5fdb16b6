// Stand-in for the measurement service's sources of a consent (play-services-measurement
// internals, not public API), each with the character the consent string stores it as.
package app.link;

public enum ConsentStatus {
    UNSET('-'), API('1'), MANIFEST('2'), INITIALIZATION('3'), TCF('4');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
