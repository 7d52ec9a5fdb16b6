// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags (package-private in androidx.recyclerview),
// merged by R8 under this name: the flags to test (a), the parent's start and end (b, c), the
// child's start and end (d, e), and a() telling whether the child's bounds meet every flag set.
package com.google.android.gms.internal.ads;

public final class m2_2 {
    private static final int GT = 1;
    private static final int EQ = 2;
    private static final int LT = 4;
    private static final int MASK = GT | EQ | LT;

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int compare(int x, int y) {
        if (x > y) {
            return GT;
        }
        if (x == y) {
            return EQ;
        }
        return LT;
    }

    private boolean matches(int shift, int childValue, int parentValue) {
        if ((this.a & (MASK << shift)) == 0) {
            return true;
        }
        return (this.a & (compare(childValue, parentValue) << shift)) != 0;
    }

    public boolean a() {
        return matches(0, this.d, this.b) && matches(4, this.d, this.c)
                && matches(8, this.e, this.b) && matches(12, this.e, this.c);
    }
}
