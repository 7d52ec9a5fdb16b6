package app.tabs;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import q2.V_2;
import ui.binding.ListItemBinding;

/**
 * Row holder for one emphasized location string, keeping the row's title view for binding.
 */
public final class EmphasizedLocationItemHolder extends V_2 {
    public final TextView label;

    public EmphasizedLocationItemHolder(ListItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.label = (TextView) binding.title;
    }
}
