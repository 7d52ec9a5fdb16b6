/*
 * Lets a type satisfy ViewBinding by supplying getView, which getRoot returns.
 */
package app.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface ViewProvider extends ViewBinding {
    View getView();

    @Override
    default View getRoot() {
        return getView();
    }
}
