// Stand-in for the ordinal lookup of the measurement service's log levels, which are Android log
// priorities here.
package enums;

public final class EnumOrdinals {
    public static int ordinalOf(int level) {
        return level;
    }
}
