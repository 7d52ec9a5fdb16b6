// Stand-in for the switch map the measurement service's log levels go through: an Android log
// priority to 1 debug, 2 error, 3 warning, 4 info, 0 verbose.
package app.link;

public final class LogLevelMap {
    public static final int[] mapping = {0, 0, 0, 1, 4, 3, 2, 2};
}
