/*
 * Pairs a navigation destination with its matched arguments and match details, and makes such
 * entries comparable. compareTo delegates to compareEntry, where a positive result means this
 * entry ranks above the other. Sorting ascending therefore puts the top-ranked entry last, and
 * Collections.max returns it.
 */
package app.navigation;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationEntry implements Comparable {
    public final NavDestination destination;
    public final Bundle args;
    public final boolean exact;
    public final int rank;
    public final boolean extraMatch;
    public final int order;

    public NavDestinationEntry(NavDestination destination, Bundle args, boolean exact, int rank, boolean extraMatch, int order) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.args = args;
        this.exact = exact;
        this.rank = rank;
        this.extraMatch = extraMatch;
        this.order = order;
    }

    // Orders by exactness, rank, argument count, extra match and finally order.
    public final int compareEntry(NavDestinationEntry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        boolean otherExact = other.exact;
        boolean thisExact = this.exact;
        // Exactness outranks every later criterion: an exact entry wins even with a lower rank or
        // fewer args.
        if (thisExact && !otherExact) {
            return 1;
        }
        if (!thisExact && otherExact) {
            return -1;
        }
        // Only the sign of the difference is used, so rank 3 against rank 1 returns 1, not 2.
        int rankDiff = rank - other.rank;
        if (rankDiff > 0) {
            return 1;
        }
        if (rankDiff < 0) {
            return -1;
        }
        BaseBundle otherArgs = other.args;
        BaseBundle thisArgs = this.args;
        // An entry that has args beats one without; when both are null, the size comparison is
        // skipped.
        if (thisArgs != null && otherArgs == null) {
            return 1;
        }
        if (thisArgs == null && otherArgs != null) {
            return -1;
        }
        if (thisArgs != null) {
            int size = thisArgs.size();
            // This cannot fail, because the two earlier checks rule out otherArgs being null when
            // thisArgs is not.
            Intrinsics.checkNotNull(otherArgs);
            int sizeDiff = size - otherArgs.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        boolean otherExtra = other.extraMatch;
        boolean thisExtra = this.extraMatch;
        if (thisExtra && !otherExtra) {
            return 1;
        }
        if (!thisExtra && otherExtra) {
            return -1;
        }
        // The last tie-break returns the raw difference, so order 2 against 5 gives -3, and equal
        // orders give 0.
        return order - other.order;
    }

    @Override
    public final int compareTo(Object o) {
        return compareEntry((NavDestinationEntry) o);
    }
}
