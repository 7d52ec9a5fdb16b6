package app.ui.actions;

import androidx.compose.runtime.MutableIntState;

/**
 * Stand-in for the private state of Compose foundation's ScrollState that its layout node touches:
 * the scroll value, its maximum and the viewport size.
 */
public abstract class ScrollableState {
    public MutableIntState value;
    public MutableIntState maxValue;
    public MutableIntState viewportSize;
}
