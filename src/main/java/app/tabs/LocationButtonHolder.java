package app.tabs;

import android.widget.Button;

import recycler.BaseViewHolder;
import ui.binding.ButtonPanelBinding;

/**
 * Holds the button from the panel binding so callers can bind it without another lookup.
 */
public final class LocationButtonHolder extends BaseViewHolder {
    public final Button button;

    public LocationButtonHolder(ButtonPanelBinding buttonPanelBinding) {
        super(buttonPanelBinding.layout);
        this.button = buttonPanelBinding.button;
    }
}
