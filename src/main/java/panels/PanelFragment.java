/*
 * Base dialog whose close tolerates an already saved state.
 */
package panels;

import androidx.fragment.app.DialogFragment;

/**
 * A panel shown over the screen, with a close button.
 */
public class PanelFragment extends DialogFragment {
    /**
     * Unlike dismiss, this does not throw after onSaveInstanceState.
     */
    public void close() {
        dismissAllowingStateLoss();
    }
}
