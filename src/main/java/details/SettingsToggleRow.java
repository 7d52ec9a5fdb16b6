/*
 * Keeps only the row's switch, so a row click handler can reach and flip it.
 */
package details;

import android.widget.CompoundButton;

/**
 * A settings row with a switch; a tap anywhere on the row flips the switch.
 */
public final class SettingsToggleRow {
    public CompoundButton switchView;

    public SettingsToggleRow(CompoundButton switchView) {
        this.switchView = switchView;
    }
}
