// Stand-in for the pooling-container listener of Compose UI's
// ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool (a private lambda in the
// served ui): the view whose composition it disposes.
package E0;

import androidx.compose.ui.platform.AbstractComposeView;

public final class O0_2 {
    public final AbstractComposeView a;

    public O0_2(AbstractComposeView view) {
        this.a = view;
    }
}
