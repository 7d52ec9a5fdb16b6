// Stand-in for Material's dropdown-menu end icon (package-private in Material): a tap opens or
// closes the field's dropdown.
package endicons;

import android.widget.AutoCompleteTextView;

public class DropdownIcon extends EndIcon {
    public void toggleDropdown() {
        if (editText instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) editText;
            if (field.isPopupShowing()) {
                field.dismissDropDown();
            } else {
                field.showDropDown();
            }
        }
    }
}
