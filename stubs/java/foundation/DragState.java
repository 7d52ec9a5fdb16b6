package foundation;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableState;

/**
 * Stand-in for a non-public internal of Compose foundation (scrolling logic): orientation, the
 * scroll state, an optional overscroll scroller and the scroll performed without it.
 */
public abstract class DragState {
    public Orientation orientation;
    public int source;
    public Scroller scroller;
    public ScrollableState scrollState;
    public Object scope;
    public Object dispatcher;

    public static void performScroll(DragState state, Object scope, long delta, int source) {
        state.scrollState.dispatchRawDelta(Float.intBitsToFloat((int) ((state.orientation == Orientation.Horizontal ? delta >> 32 : delta) & 0xffffffffL)));
    }

    public interface Scroller {
        void dispatchScroll(long delta, int source, Object dispatcher);
    }
}
