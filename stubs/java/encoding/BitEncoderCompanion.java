package encoding;

/**
 * Stand-in for the companion of an unidentified library's bit encoder: the symbol a bit is written
 * as.
 */
public final class BitEncoderCompanion {
    public static String symbolFor(boolean bit) {
        return bit ? "1" : "0";
    }
}
