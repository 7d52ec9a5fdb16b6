/*
 * RecyclerView view holder that uses a button-panel binding's root as the item view and keeps its
 * button for later binding.
 */
package app.tabs;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import ui.binding.ButtonPanelBinding;

public final class LocationButtonHolder extends RecyclerView.ViewHolder {
    public final Button button;

    public LocationButtonHolder(ButtonPanelBinding buttonPanelBinding) {
        super(buttonPanelBinding.root);
        this.button = buttonPanelBinding.button;
    }
}
