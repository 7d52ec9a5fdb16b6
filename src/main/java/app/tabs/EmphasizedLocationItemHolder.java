/*
 * Holds the title text view of an inflated list item so the emphasized-location adapter can set
 * and highlight its label on each bind.
 */
package app.tabs;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import ui.binding.ListItemBinding;

public final class EmphasizedLocationItemHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public EmphasizedLocationItemHolder(ListItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.label = (TextView) binding.title;
    }
}
