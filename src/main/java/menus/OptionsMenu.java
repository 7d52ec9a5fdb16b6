/*
 * Pairs a PopupWindow with a listener that is assigned later and may be null until then.
 */
package menus;

import android.widget.PopupWindow;

/**
 * A pop-up list of options whose rows carry their value as a String tag; picking one closes the
 * pop-up and hands the value to the selection listener.
 */
public final class OptionsMenu {
    public final PopupWindow popup;
    public SelectionListener selectionListener;

    public OptionsMenu(PopupWindow popup) {
        this.popup = popup;
    }

    public interface SelectionListener {
        /**
         * Receives the String tag of the picked row.
         */
        void onSelected(String value);
    }
}
