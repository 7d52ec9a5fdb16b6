/*
 * Immutable pair of a name and a boolean flag with value equality: two instances are equal when
 * both name and flag match.
 */
package gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {

    public final String name;

    public final boolean value;

    public GateKeeper(String name, boolean value) {
        // The Kotlin intrinsic check rejects a null name at construction.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GateKeeper)) return false;
        GateKeeper that = (GateKeeper) other;
        String nameB = that.name;
        if (!Intrinsics.areEqual(this.name, nameB)) return false;
        return this.value == that.value;
    }

    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        int v = this.value ? 1 : 0;
        // The hash is name.hashCode() * 31, plus 1 when value is true. For name "a" (hash 97) this
        // gives 3007 for false and 3008 for true.
        result += v != 0 ? 1 : v;
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GateKeeper(name=").append(this.name).append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
