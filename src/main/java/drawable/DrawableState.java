/*
 * Constant state for StateBackedDrawable. newDrawable copies this state, and the copy gets a new
 * StyledShapeDrawable from the wrapped drawable's own constant state while keeping the mutated
 * flag.
 */
package drawable;

import android.graphics.drawable.Drawable;

import shape.StyledShapeDrawable;

public final class DrawableState extends android.graphics.drawable.Drawable.ConstantState {

    public StyledShapeDrawable drawable;
    public boolean mutated;

    public DrawableState() {
    }

    public DrawableState(DrawableState other) {
        // The source state must already hold a drawable, or this line throws.
        this.drawable = (StyledShapeDrawable) other.drawable.state.newDrawable();
        this.mutated = other.mutated;
    }

    public final int getChangingConfigurations() {
        return 0;
    }

    public final Drawable newDrawable() {
        return new StateBackedDrawable(new DrawableState(this));
    }
}
