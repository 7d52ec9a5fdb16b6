/*
 * Handles the sort dialog's two buttons, with the behaviour chosen by mode. Mode 0 only dismisses;
 * any other mode applies the wheel selection. Applying reads the chosen field and order from the
 * wheels, stores them in SortCriteriaSelectionHandler's static fields, and looks up the matching
 * sort key in the app config's sort criteria. It then writes that key into the search query,
 * resets paging, empties the results adapter and restarts the search before dismissing.
 * SortDialogFragment passes itself for both fields.
 */
package app.search.fragment;

import data.SortRepository;
import kotlin.jvm.internal.Intrinsics;
import app.listing.HomeFeedAdapter;
import com.jaldero.fragments.BaseSearchResultsFragment;
import com.jaldero.lib.AppConfigRepository;
import com.jaldero.lib.SortCriteriaSelectionHandler;
import search.SearchQuery;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SortDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SortDialogFragment sortDialog;
    public final SortDialogFragment dialog;

    public SortDialogClickListener(SortDialogFragment sortDialog, SortDialogFragment dialog, int i) {
        this.mode = i;
        this.sortDialog = sortDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SortRepository sortRepository = this.sortDialog.sortRepository;
                // getClass() throws NullPointerException when the repository is null, so the
                // dialog is dismissed only if a repository is set.
                sortRepository.getClass();
                this.dialog.dismiss();
                return;
            default:
                SortDialogFragment sortDialogFragment = this.sortDialog;
                // The wheels' current positions index directly into the option lists, so each list
                // must stay in step with what its wheel shows; a position past the end throws
                // IndexOutOfBoundsException.
                String selectedField = (String) sortDialogFragment.firstOptions.get(sortDialogFragment.firstWheel.getCurrentItem());
                String selectedOrder = (String) sortDialogFragment.secondOptions.get(sortDialogFragment.secondWheel.getCurrentItem());
                SortRepository sortRepository2 = sortDialogFragment.sortRepository;
                sortRepository2.getClass();
                String str2 = SortCriteriaSelectionHandler.firstSelected;
                if (str2 != null && SortCriteriaSelectionHandler.secondSelected != null && str2.equals(selectedField)) {
                    SortCriteriaSelectionHandler.secondSelected.equals(selectedOrder);
                }
                // These fields are static, so the choice outlives this dialog after it is
                // dismissed.
                SortCriteriaSelectionHandler.firstSelected = selectedField;
                SortCriteriaSelectionHandler.secondSelected = selectedOrder;
                BaseSearchResultsFragment baseSearchResultsFragment = sortRepository2.fragment;
                SearchQuery searchQuery2 = baseSearchResultsFragment.searchParams;
                // Throws NullPointerException when the fragment has no search params yet, before
                // the query is changed.
                Intrinsics.checkNotNull((Object) searchQuery2);
                String str3 = SortCriteriaSelectionHandler.firstSelected;
                String str4 = SortCriteriaSelectionHandler.secondSelected;
                String key;
                // look up the sort key for the chosen field and order; empty when none matches
                int i = 0;
                // The label lets a found key leave both loops at once. For example, with criteria
                // [{"price":[{"name":"asc","key":"p1"}]}], field "price" and order "asc", the
                // outer pass with i = 0 matches "price", the inner pass with i2 = 0 matches "asc",
                // and key becomes "p1".
                search:
                while (true) {
                    if (i >= AppConfigRepository.getSortCriteria().length()) {
                        key = "";
                        break;
                    }
                    try {
                        JSONObject jSONObject = AppConfigRepository.getSortCriteria().getJSONObject(i);
                        // Only the first key of each object is compared, which is the same key the
                        // remote dialog shows on its first wheel.
                        String str6 = (String) jSONObject.keys().next();
                        JSONArray jSONArray = jSONObject.getJSONArray(str6);
                        if (str6.equals(str3)) {
                            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                                JSONObject jSONObject2 = (JSONObject) jSONArray.get(i2);
                                // If getString throws because "name" or "key" is missing, the
                                // catch ends the inner loop, so the remaining orders of that field
                                // are never checked and the search moves to the next object.
                                if (jSONObject2.getString("name").equals(str4)) {
                                    key = jSONObject2.getString("key");
                                    break search;
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                    i++;
                }
                searchQuery2.putParam("s[order_by]", key, Boolean.FALSE);
                // Going back to page 1 and dropping any "page" parameter makes the new order start
                // from the first page of results.
                searchQuery2.pageNumber = 1;
                HashMap hashMap = searchQuery2.params;
                if (hashMap != null) {
                    hashMap.remove("page");
                }
                HomeFeedAdapter homeFeedAdapter = baseSearchResultsFragment.resultsAdapter;
                if (homeFeedAdapter != null) {
                    // The adapter is emptied and notified before resetSearch, so results in the
                    // old order are cleared from the list.
                    homeFeedAdapter.setItems(new ArrayList<>());
                    homeFeedAdapter.notifyDataSetChanged();
                }
                baseSearchResultsFragment.resetSearch();
                // The dialog is dismissed only after the query has been updated and the search
                // restarted.
                this.dialog.dismiss();
                return;
        }
    }
}
