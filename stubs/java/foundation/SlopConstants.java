package foundation;

/**
 * Stand-in for a non-public internal of Compose foundation: a touch-slop constant read for its
 * class initialisation.
 */
public final class SlopConstants {
    public static int value;
}
