package encoding;

/**
 * Stand-in for an unidentified library's bit encoder (not in this tree): only its companion.
 */
public final class BitEncoder {
    public static final BitEncoderCompanion Companion = new BitEncoderCompanion();
}
