/*
 * Shows a search dialog for one SearchCriteria and turns the user's picks into changes to that
 * criterion. show chooses the list and whether one item is picked, and registers this object as
 * the result callback. onSelected then either applies a single pick and notifies the listener, or
 * toggles one ticked option. Picking a brand is a two-step flow: the brand is stored on the
 * filter, and show(false) reopens the dialog with that brand's models.
 */
package app.filter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import app.main.SearchSelectionListener;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import search.TitleHolder;

/**
 * Opens the search dialog of one criterion and applies what is picked in it; the listener is told
 * once the criterion has its new selection.
 */
public final class SearchDialogLauncher implements SearchResultListener {
    public final SearchCriteria criteria;
    public final Context context;
    public final SearchSelectionListener listener;

    public SearchDialogLauncher(SearchCriteria criteria, Context context, SearchSelectionListener listener) {
        this.criteria = criteria;
        this.context = context;
        this.listener = listener;
    }

    /**
     * A brand and model filter lists its brands when pickBrand is set, and otherwise the models of
     * its current brand to tick (those already chosen start ticked). Single values list their
     * options to pick one; other criteria list theirs to tick.
     */
    public final void show(boolean pickBrand) {
        SearchCriteria criteria = this.criteria;
        // The dialog is titled with the criterion's name, except in the model list, which is
        // titled with the chosen brand.
        String title = criteria.getName();
        ArrayList names;
        boolean pickOne;
        if (criteria instanceof BrandModelFilter) {
            BrandModelFilter filter = (BrandModelFilter) criteria;
            if (pickBrand) {
                names = filter.getOptions();
                pickOne = true;
            } else {
                title = filter.selectedName;
                names = filter.getModelNames();
                ArrayList chosen = null;
                // This is the current brand's position in the brand list, and the saved entry at
                // that position is a map from the brand name to its ticked models.
                int index = filter.indexOfBrand(filter.selectedName);
                // For example, with two saved entries and the brand at index 2, or with an unknown
                // brand at -1, chosen stays null and the selections are cleared.
                if (filter.selectedBrandsAndModels != null && index != -1 && index < filter.selectedBrandsAndModels.size()) {
                    chosen = (ArrayList) ((HashMap) filter.selectedBrandsAndModels.get(index)).get(filter.selectedName);
                }
                // A copy, so the selections are a different object from the saved model list.
                filter.selections = chosen == null ? null : new ArrayList(chosen);
                pickOne = false;
            }
        } else if (criteria instanceof OptionFilter) {
            // Its options are criteria of their own, listed by name.
            names = new ArrayList();
            for (Object option : ((OptionFilter) criteria).options) {
                names.add(((SearchCriteria) option).getName());
            }
            pickOne = false;
        } else {
            names = criteria.getOptions();
            // SelectCriteria and RangeCriteria take one pick; other kinds, such as
            // MultiSelectCriteria, are ticked.
            pickOne = criteria instanceof SelectCriteria || criteria instanceof RangeCriteria;
        }
        ArrayList items = new ArrayList();
        for (Object name : names) {
            // Each name is wrapped in a TitleHolder, and onSelected reads it back through title.
            items.add(new TitleHolder((String) name));
        }
        SearchDialog dialog = new SearchDialog(this.context, criteria, title, Boolean.valueOf(pickOne), items, this);
        // This object is registered again as the result callback, so picks reach onSelected.
        dialog.setResultCallback(this);
        dialog.show();
    }

    /**
     * A pick from a list of single choices closes the dialog: a brand then opens its models, any
     * other value is applied. A tick toggles the option, applied with the dialog's confirm button.
     */
    @Override
    public final void onSelected(BaseSearchDialogCompat dialog, Object item) {
        String picked = ((TitleHolder) item).title;
        SearchCriteria criteria = this.criteria;
        // When the dialog's getMultiSelect() is true, a pick closes it at once.
        if (((SearchDialog) dialog).getMultiSelect().booleanValue()) {
            dialog.dismiss();
            if (criteria instanceof BrandModelFilter) {
                // The brand is set directly on the field, and then show(false) reads it to title
                // the dialog and fill the model list; the listener is not told at this point.
                criteria.selectedName = picked;
                show(false);
                return;
            }
            criteria.setSelectedName(picked);
            // The listener is notified only after setSelectedName has stored the pick.
            this.listener.onCriteriaSelected(criteria);
            return;
        }
        // For ticked lists the dialog stays open, and this method never calls the listener.
        if (criteria.isSelected(picked).booleanValue()) {
            criteria.removeSelection(picked);
        } else {
            criteria.addSelection(picked);
        }
    }
}
