package app.view;

import android.view.View;

/**
 * Anything that can hand out the Android view it renders into.
 */
public interface ViewProvider {
    View getView();
}
