/*
 * Value type for a popup layout style that holds a vertical position and optional horizontal and
 * vertical margins in dp. Equality, hashing and text form are based on those values. The only
 * constructor leaves both margins null, so instances built here differ only by position.
 */
package consent2;

import layout.LayoutStyle;

import runtime.Equality;

public final class Popup extends LayoutStyle {

    public final VerticalPosition position;

    public final Float horizontalMarginInDp;

    public final Float verticalMarginInDp;

    public Popup(VerticalPosition position) {
        this.position = position;
        this.horizontalMarginInDp = null;
        this.verticalMarginInDp = null;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Popup)) return false;
        Popup that = (Popup) other;
        VerticalPosition positionB = that.position;
        // Position is compared by identity, while the margins use null-tolerant areEqual.
        if (this.position != positionB) return false;
        Float horizontalMarginInDpB = that.horizontalMarginInDp;
        if (!Equality.areEqual(this.horizontalMarginInDp, horizontalMarginInDpB)) return false;
        Float verticalMarginInDpB = that.verticalMarginInDp;
        if (!Equality.areEqual(this.verticalMarginInDp, verticalMarginInDpB)) return false;
        return true;
    }

    public final int hashCode() {
        // Fields are combined with factor 31, and a null margin counts as 0. With both margins
        // null the hash is position.hashCode() * 961. A null position makes this throw.
        int result = this.position.hashCode() * 31;
        Float hm = this.horizontalMarginInDp;
        result = (result + (hm == null ? 0 : hm.hashCode())) * 31;
        Float vm = this.verticalMarginInDp;
        result += vm == null ? 0 : vm.hashCode();
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Popup(position=");
        sb.append(this.position);
        sb.append(", horizontalMarginInDp=");
        sb.append(this.horizontalMarginInDp);
        sb.append(", verticalMarginInDp=");
        sb.append(this.verticalMarginInDp);
        sb.append(")");
        return sb.toString();
    }
}
