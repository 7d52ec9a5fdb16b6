package foundation;

/**
 * Stand-in for a non-public internal of Compose foundation (a scrollable node): its drag state.
 */
public abstract class DragHolder {
    public DragState state;
}
