/*
 * Single click listener that switches on kind and casts target accordingly. Each branch flips one
 * boolean and derives the view state from the new value. An unknown kind throws
 * IllegalArgumentException.
 */
package app.listing;

import android.view.View;

import kotlin.reflect.KProperty;

import search2.CarDetailsView;
import search2.HiddenToggleView;

/**
 * Click listener whose kind picks the action on target. Kind 6 opens or closes the equipment box
 * of a car's details, turning the arrow with it. Kind 8 flips the hidden flag of a privacy manager's
 * section, whose change runs the section's entry.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 6: {
                CarDetailsView details = (CarDetailsView) this.target;
                // Toggling first and deriving both the visibility and the rotation from the new
                // value keeps the box and the icon in step. Expanded shows the box with the icon
                // turned 180 degrees; collapsed hides the box (GONE, so it takes no space) with
                // the icon at 0.
                details.expanded = !details.expanded;
                details.equipmentBox.setVisibility(details.expanded ? View.VISIBLE : View.GONE);
                details.expandIcon.setRotation(details.expanded ? 180.0f : 0.0f);
                return;
            }
            case 8: {
                HiddenToggleView section = (HiddenToggleView) this.target;
                KProperty property = HiddenToggleView.hiddenProperties[0];
                // Reads the flag through its delegate for the first listed property and writes
                // back the inverse; a null value would fail when unboxed.
                section.hiddenFlag.setValue(property, !((Boolean) section.hiddenFlag.getValue(property, section)));
                return;
            }
            default:
                throw new IllegalArgumentException("No click action " + this.kind);
        }
    }
}
