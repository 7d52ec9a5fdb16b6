/*
 * Handles a click by kind, casting target to what that kind needs. Kind 3 takes the
 * brand-to-models map at the view's index from the shared filter criteria and reopens the search
 * dialog with that brand and its models. Kind 16 starts a location request on the adapter's data
 * source. Every other kind sets the button's brand as the criteria's selected name and opens the
 * same dialog. In both dialog paths the criteria fields are written before the launcher is built
 * from that same criteria object.
 */
package app.listing;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import app.filter.BrandButton;
import app.filter.BrandModelFilter;
import app.filter.CriteriaView;
import app.filter.SearchDialogLauncher;
import app.tabs.LocationAdapter;

/**
 * Clicks in the brand row of the filter list: kind 3 is a chosen brand's models (they reopen in
 * the dialog to change), any other kind a brand button (its models open in the dialog). Kind 16 is
 * the location list's current-location row: it looks the device's position up.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                CriteriaView criteriaView = (CriteriaView) this.target;
                BrandModelFilter criteria = criteriaView.searchCriteria;
                ArrayList brandsAndModels = criteria.selectedBrandsAndModels;
                if (brandsAndModels != null) {
                    // index must lie within the list, or get throws IndexOutOfBoundsException.
                    HashMap brandModels = (HashMap) brandsAndModels.get(criteriaView.index);
                    // Each list entry maps one brand to its models, and only the first key is
                    // read; an empty map throws NoSuchElementException.
                    String brand = (String) brandModels.keySet().iterator().next();
                    ArrayList models = (ArrayList) brandModels.get(brand);
                    // Reopened only when the brand has its models entry.
                    if (models != null) {
                        criteria.selectedName = brand;
                        criteria.selections = models;
                        new SearchDialogLauncher(criteria, criteriaView.getContext(), criteriaView.delegate).show(false);
                    }
                }
                return;
            }
            case 16: {
                ((LocationAdapter) this.target).dataSource.requestLocation(null, true);
                return;
            }
            default: {
                // Any kind other than 3 and 16 lands here, so target must be a BrandButton or this
                // cast throws.
                BrandButton brandButton = (BrandButton) this.target;
                String brand = brandButton.brand;
                // "Volkswagen" is stored as "VW"; every other brand name passes through unchanged.
                String resolved = brand.equals("Volkswagen") ? "VW" : brand;
                BrandModelFilter criteria = brandButton.searchCriteria;
                // Unlike kind 3, this path leaves selections holding whatever the criteria last
                // had.
                criteria.selectedName = resolved;
                new SearchDialogLauncher(criteria, brandButton.getContext(), brandButton.delegate).show(false);
                return;
            }
        }
    }
}
