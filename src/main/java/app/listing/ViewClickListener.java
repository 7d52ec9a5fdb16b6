package app.listing;

import android.view.View;

import search2.CarDetailsView;

/**
 * Click listener whose kind picks the action on target. Kind 6 opens or closes the equipment box
 * of a car's details, turning the arrow with it.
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
                details.expanded = !details.expanded;
                details.equipmentBox.setVisibility(details.expanded ? View.VISIBLE : View.GONE);
                details.expandIcon.setRotation(details.expanded ? 180.0f : 0.0f);
                return;
            }
            default:
                throw new IllegalArgumentException("No click action " + this.kind);
        }
    }
}
