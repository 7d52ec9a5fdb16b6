// Stand-in for Material's text-field end-icon delegates (package-private in Material): the field
// they sit in and the refresh of the icon's state.
package endicons;

import android.widget.EditText;

public abstract class EndIcon {
    public EditText editText;

    public void refreshIconState() {
        if (editText != null) {
            editText.refreshDrawableState();
        }
    }
}
