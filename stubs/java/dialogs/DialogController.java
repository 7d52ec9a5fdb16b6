// Stand-in for the consent SDK's banner dialog controller (Usercentrics is not served): the layout
// holding the layer views, the optional exit animator, and the dismiss itself.
package dialogs;

import android.app.Dialog;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import layouts.Transition;

public class DialogController {
    public Layout layout;
    public Animator animator;
    public Dialog dialog;

    /** Closes the dialog without further animation. */
    public void dismissDialogEffectively() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The banner's root layout: the container the current layer view sits in. */
    public static final class Layout {
        public final ViewGroup container;

        public Layout(ViewGroup container) {
            this.container = container;
        }
    }

    /** Runs a layer transition, then the given completion. */
    public static final class Animator {
        public final boolean animated;

        public Animator(boolean animated) {
            this.animated = animated;
        }

        public void animate(Transition transition, Function0<Unit> onEnd) {
            onEnd.invoke();
        }
    }
}
