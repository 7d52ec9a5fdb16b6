// Stand-in for RecyclerView's AdapterHelper.UpdateOp (package-private in androidx.recyclerview): one
// adapter change (1 add, 2 remove, 4 update, 8 move) with its range.
package recycler;

public final class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;

    public UpdateOp(int cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
