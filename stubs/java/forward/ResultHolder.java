// Stand-in for an outside helper whose origin is not in this tree, which DispatchRunnable's last
// branch reads: the holder of a result listener.
package forward;

public class ResultHolder {
    public ResultListener listener;
}
