package app.bottomsheet;

import Hd.i;
import Hd.k_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import td.D_2;

/**
 * Applies a Boolean to a BottomSheetBehavior: each call to i unboxes the value, stores it in the
 * behavior's K field and then passes the same value to I, returning D_2.a. The kind given at
 * construction selects a branch in both the constructor and i, but every branch runs the same
 * statements, so kinds 0 and 1 behave alike.
 */
public final class ScrollToTopHandler extends i implements Gd.c_2 {
    public final BottomSheetBehavior behavior;
    public final int kind;

    public ScrollToTopHandler(BottomSheetBehavior behavior, int kind) {
        super(1, k_2.class, "handleScrollToTop", "onCreateDialog$lambda$3$lambda$2$handleScrollToTop(Lcom/google/android/material/bottomsheet/BottomSheetBehavior;Z)V", 0);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.behavior = behavior;
                break;
            default:
                this.behavior = behavior;
                break;
        }
    }

    @Override
    public final Object i(Object value) {
        switch (this.kind) {
            case 0:
                boolean scrollMode = ((Boolean) value).booleanValue();
                this.behavior.K = scrollMode;
                this.behavior.I(scrollMode);
                return D_2.a;
            default:
                boolean scrollMode2 = ((Boolean) value).booleanValue();
                this.behavior.K = scrollMode2;
                this.behavior.I(scrollMode2);
                return D_2.a;
        }
    }
}
