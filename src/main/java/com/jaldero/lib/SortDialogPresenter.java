/*
 * Opens the sort picker filled with the current sort selection. On OK it stores the picked pair
 * and calls sortingChanged only when that pair differs from the previous one. The context must be
 * a FragmentActivity, because the fragment manager is taken from it by a cast.
 */
package com.jaldero.lib;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.jaldero.jaldero.R;
import com.jaldero.fragments.PickerFragment;
import com.jaldero.fragments.SortCriteriaPickerFragment;

public class SortDialogPresenter implements PickerFragment.RangePickerDelegate {
    private Context context;

    public SortDialogPresenterDelegate delegate;

    public SortDialogPresenter(Context iContext, SortDialogPresenterDelegate iDelegate) {
        context = iContext;
        delegate = iDelegate;
    }

    public interface SortDialogPresenterDelegate {
        void sortingChanged();
    }
    /**
     * Returns the fragment so the caller can keep a handle on it. Its OK and Cancel come back to
     * this presenter.
     */
    public SortCriteriaPickerFragment show() {
        SortCriteriaPickerFragment newFragment = new SortCriteriaPickerFragment();
        newFragment.delegate = this;
        newFragment.title = context.getString(R.string.sort_title);
        newFragment.selectedNames = SortCriteriaSelectionHandler.getSelectedNames();
        newFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog");
        newFragment.setRetainInstance(true);
        return newFragment;
    }

    @Override
    public void cancelPressed(DialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * The pair is stored before the change check, because the handler's flag is set by
     * setSelectedNames. Dismissal happens whether or not anything changed.
     */
    @Override
    public void okPressed(DialogFragment dialog, String firstSelectedName, String secondSelectedName) {
        SortCriteriaSelectionHandler.setSelectedNames(firstSelectedName, secondSelectedName);
        if (SortCriteriaSelectionHandler.didSelectedValuesChange()) {
            delegate.sortingChanged();
        }
        dialog.dismiss();
    }
}
