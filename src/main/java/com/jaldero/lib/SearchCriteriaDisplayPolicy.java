/*
 * Shows the picker dialog that fits one search criterion's type, writes the user's choice back
 * into that criterion and then tells the delegate. Single-value and country criteria get one list
 * dialog. Brand-model criteria get a brand list followed by a model list. Range criteria get a
 * retained range picker fragment whose OK and Cancel come back through the two picker delegate
 * methods below. The context must be a FragmentActivity for range criteria, because the fragment
 * manager is taken from it by a cast, and every dialog is titled with this policy's criterion
 * name.
 */
package com.jaldero.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jaldero.activity.SearchCriteriaActivity;
import com.jaldero.jaldero.R;
import com.jaldero.fragments.PickerFragment;
import com.jaldero.fragments.RangePickerFragment;
import com.jaldero.model.searchCriteria.BrandModelSearchCriteria;
import com.jaldero.model.searchCriteria.RangeSearchCriteria;
import com.jaldero.model.searchCriteria.SearchCriteria;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaDisplayPolicy implements PickerFragment.RangePickerDelegate {
    private SearchCriteria searchCriteria;
    private Context context;
    private SearchCriteriaDisplayPolicyDelegate delegate;

    public SearchCriteriaDisplayPolicy(SearchCriteria iSearchCriteria, Context iContext, SearchCriteriaDisplayPolicyDelegate iDelegate) {
        searchCriteria = iSearchCriteria;
        context = iContext;
        delegate = iDelegate;
    }

    /**
     * Only the four type strings checked here open anything; any other type shows no dialog and
     * the delegate is not called.
     */
    public void showSearchCriteria() {
        final String type = searchCriteria.getType();
        boolean isCountryOrSingleValue = type.equals("single_value") || type.equals("country");

        if (isCountryOrSingleValue) {
            showListDialog(searchCriteria);
        } else if (type.equals("brand_model")) {
            showBrandModelDialog((BrandModelSearchCriteria) searchCriteria);
        } else if (type.equals("range")) {
            showRangeDialog((RangeSearchCriteria) searchCriteria);
        }
    }

    /**
     * The tapped row index is looked up in the same list that built the dialog, so the item order
     * on screen and in the list must match.
     */
    private void showListDialog(final SearchCriteria searchCriteria) {
        final List<String> list = searchCriteria.getFirstNames();

        showSingleListDialog(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                searchCriteria.setFirstSelectedName(list.get(which));
                delegate.didChangeCriteria();
                // A country choice also refreshes the app config's selected names, after the
                // delegate has already been told.
                if (searchCriteria.getType().equals("country")) {
                    AppConfigRepository.updateSelectedNamesWithCurrentSearchCriterias();
                }
            }
        });
    }

    /**
     * The model list is read only after the brand is stored, so it can depend on that choice. The
     * delegate is called only after a model is picked; dismissing the model list leaves the new
     * brand stored but unreported.
     */
    private void showBrandModelDialog(final BrandModelSearchCriteria brandModelSearchCriteria) {
        final List<String> brands = brandModelSearchCriteria.getFirstNames();

        showSingleListDialog(brands, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                brandModelSearchCriteria.setFirstSelectedName(brands.get(which));
                final List<String> modelNames = brandModelSearchCriteria.getSecondNames();
                showSingleListDialog(modelNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        brandModelSearchCriteria.setSecondSelectedName(modelNames.get(which));
                        delegate.didChangeCriteria();
                    }
                });
            }
        });
    }

    /**
     * The list is turned into a CharSequence array because setItems needs one. The title always
     * comes from this policy's criterion, not from the list passed in.
     */
    private void showSingleListDialog(List<String> list, DialogInterface.OnClickListener listener) {
        final CharSequence[] cs = list.toArray(new CharSequence[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(searchCriteria.getName());
        builder.setItems(cs, listener);

        AlertDialog dialog = builder.create();
        dialog.show();

        // The divider is looked up after show(), once the dialog's views exist. If the platform
        // has no view with this id, getIdentifier gives 0, findViewById finds nothing and the
        // recolouring is skipped.
        int dividerId = context.getResources().getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(context.getResources().getColor(R.color.separator_color2));
        }
    }

    /**
     * The current selection is passed as a two-item list, first name then second. The delegate is
     * this policy, so OK lands in okPressed. The fragment is also kept in a static field on
     * SearchCriteriaActivity, and it is retained across configuration changes.
     */
    private void showRangeDialog(RangeSearchCriteria rangeSearchCriteria) {
        FragmentManager fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
        RangePickerFragment newFragment = new RangePickerFragment();
        newFragment.firstNames = rangeSearchCriteria.getFirstNames();
        newFragment.secondNames = rangeSearchCriteria.getSecondNames();
        newFragment.delegate = this;
        newFragment.setRetainInstance(true);
        ArrayList<String> selectedNames = new ArrayList<String>();
        selectedNames.add(rangeSearchCriteria.getFirstSelectedName());
        selectedNames.add(rangeSearchCriteria.getSecondSelectedName());
        newFragment.selectedNames = selectedNames;
        SearchCriteriaActivity.rangePickerFragment = newFragment;
        newFragment.title = rangeSearchCriteria.getName();
        newFragment.show(fragmentManager, "dialog");
    }

    /**
     * Cancel leaves the criterion unchanged and does not call the delegate.
     */
    @Override
    public void cancelPressed(DialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Both names are stored before the delegate is told, so it reads the new range. This is the
     * same criterion that showRangeDialog passed to the fragment.
     */
    @Override
    public void okPressed(DialogFragment dialog, String firstSelectedName, String secondSelectedName) {
        searchCriteria.setFirstSelectedName(firstSelectedName);
        searchCriteria.setSecondSelectedName(secondSelectedName);
        delegate.didChangeCriteria();
        dialog.dismiss();
    }
}
