/*
 * Pairs a MessageDigest with a StateCheck, and hands that check out through the Verifiable produce
 * method.
 */
package app.util2;

import app.verify.StateCheck;
import app.verify.Verifiable;

import java.security.MessageDigest;

/**
 * Holds a {@link MessageDigest} together with its {@link StateCheck}.
 */
public final class DigestWrapper implements Verifiable {
    public final StateCheck buffer = new StateCheck();
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateCheck produce() {
        // Every call returns the same StateCheck instance, which is created once with the wrapper.
        return buffer;
    }
}
