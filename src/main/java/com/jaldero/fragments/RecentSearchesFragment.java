/*
 * Shows the recent searches in a tab, with an empty-state container that is shown or hidden by the
 * adapter's row count. The adapter is built in onActivityCreated, and onResume and the clear
 * dialog use it without a null check, so both depend on that having run first. The adapter also
 * handles row taps. Resume and clearing through the options menu both re-check the empty state
 * after changing the data, while tab selection only reloads.
 */
package com.jaldero.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaldero.activity.helpers.RecentSearchesListViewArrayAdapter;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUTracker;

public class RecentSearchesFragment extends TabFragment {

    /**
     * Looked up from the inflated layout once the activity exists, not in onCreateView.
     */
    private ListView listview;
    /**
     * Supplies the rows and also serves as the list's item click listener.
     */
    private RecentSearchesListViewArrayAdapter listViewAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_searches, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Built here, so any callback that runs before onActivityCreated sees a null adapter.
        listViewAdapter = new RecentSearchesListViewArrayAdapter(getActivity());
        listview = (ListView)getView().findViewById(R.id.recentSearchesListView);
        listview.setAdapter(listViewAdapter);
    
        // Runs after the adapter is attached, so the empty-state container matches what the
        // adapter holds when it is built.
        displayNoRecentSearches();
    
        listview.setOnItemClickListener(listViewAdapter);

        // Without this, onCreateOptionsMenu is not called and the clear action never appears.
        setHasOptionsMenu(true);

        // do this last
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A count of zero shows the container; any rows set it to GONE, so it takes no layout space.
     * Needs both the adapter and the fragment's view to exist.
     */
    private void displayNoRecentSearches() {
        if (listViewAdapter.getCount() == 0) {
            getView().findViewById(R.id.noRecentSearchesContainer).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.noRecentSearchesContainer).setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The empty-state check runs after reloadData, so it shows the state of this reload.
        listViewAdapter.reloadData();
        displayNoRecentSearches();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_recent_searches, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the clear item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.clearRecentSearches) {
            promptClearRecentSearches();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private  void promptClearRecentSearches() {
        // Data is cleared only from the positive button; the negative listener is empty, so
        // choosing it just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.clear_recent_searches)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listViewAdapter.clearData();
                        // Re-checked right after clearing, so the empty state appears without
                        // waiting for the next resume.
                        displayNoRecentSearches();
    
                        // Records the clear as an analytics event with value 1.
                        AUTracker.trackEvent("Recent Searches", "Pressed top bar button", "Clear recent searches", 1L);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public void onFragmentSelectedFromTabItem() {
        // Covers a tab selection that arrives before onActivityCreated has built the adapter;
        // unlike onResume, this path does not refresh the empty state.
        if (listViewAdapter != null) {
            listViewAdapter.reloadData();
        }

        super.onFragmentSelectedFromTabItem();
    }
}
