/*
 * Lists saved search agents in a tab, lets a long-press delete one, and keeps the list in step
 * with local broadcasts about agents being viewed or unsubscribed. When the activity is created,
 * it builds the adapter and registers the list for a context menu. It also registers one receiver
 * for both broadcast actions. If the shared SearchAgentsManager.searchAgents list is empty, it
 * starts a load whose callback reloads the adapter on the UI thread. The receiver, the load
 * callback and tab selection all call reloadData, and the first two also refresh the empty-state
 * container. The receiver is unregistered in both onDestroyView and onDestroy.
 */
package com.jaldero.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaldero.activity.helpers.SearchAgentsListViewArrayAdapter;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.SearchCriteriaSelectionPersistency;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.lib.searchAgents.SearchAgentsManager;
import com.jaldero.model.SearchAgent;
import com.jaldero.model.SearchCriteriaSelection;

import java.util.ArrayList;

public class SearchAgentsFragment extends TabFragment {

    private ListView listview;
    private SearchAgentsListViewArrayAdapter listViewAdapter;



    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_alerts, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Sent every time this callback runs, including when the view is rebuilt on tab selection.
        AUTracker.trackScreenView("Search Alerts");

        listViewAdapter = new SearchAgentsListViewArrayAdapter(getActivity());
        listview = (ListView)getView().findViewById(R.id.searchAgentsListView);
        listview.setAdapter(listViewAdapter);
        // The adapter itself handles row taps.
        listview.setOnItemClickListener(listViewAdapter);
        // Enables the long-press menu built in onCreateContextMenu.
        registerForContextMenu(listview);

        // Runs before any load starts, so with an empty shared list the empty-state container
        // shows until the load callback reloads.
        displayNosearchAgents();

        // Registered before the load is started, so a broadcast that arrives while it runs also
        // reloads the list.
        registerForNotifications();
        // A load starts only when the shared list is empty; otherwise no request is made here.
        if (SearchAgentsManager.searchAgents.isEmpty()) {
            SearchAgentsManager.loadSearchAgents(new ApiClientResponseHandler.SearchAgentsLoadedResponseHandler() {
                @Override
                public void didLoadSearchAgents(ArrayList<SearchAgent> searchAgents) {
                    // The fragment may be detached by the time the load returns; getActivity() is
                    // then null and the result is dropped.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // Adapter and view updates are posted to the UI thread because list views may
                    // only be touched there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listViewAdapter.reloadData();
                            // The view can be gone when the runnable runs, and
                            // displayNosearchAgents dereferences getView() directly.
                            if (getView() != null) {
                                displayNosearchAgents();
                            }
                        }
                    });
                }
            });
        }

        // do this last
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns early while no adapter exists; otherwise shows the empty-state container for zero
     * rows and sets it to GONE when there are any rows.
     */
    private void displayNosearchAgents() {
        if (listViewAdapter == null) {
            return;
        }

        if (listViewAdapter.getCount() == 0) {
            getView().findViewById(R.id.nosearchAgentsLinearLayout).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.nosearchAgentsLinearLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds one Delete item whose id is the long-pressed view's id; onContextItemSelected
        // treats any item as delete.
        menu.add(0, v.getId(), 0, R.string.delete);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // info.position is the index of the long-pressed row.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The same position indexes the persisted search agents to find the selection, which is
        // unsubscribed from both email and push before its row is removed from the adapter.
        SearchCriteriaSelection searchCriteriaSelection = SearchCriteriaSelectionPersistency.searchAgents().get(info.position);
        SearchAgentsManager.unsubscribeEmail(searchCriteriaSelection);
        SearchAgentsManager.unsubscribePushSubscription(searchCriteriaSelection);
        ((SearchAgentsListViewArrayAdapter)listViewAdapter).items.remove(info.position);
        ((SearchAgentsListViewArrayAdapter)listViewAdapter).notifyDataSetChanged();
        // True marks the context item as handled.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the same menu resource as the recent searches screen.
        menuInflater.inflate(R.menu.menu_recent_searches, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onFragmentSelectedFromTabItem() {
        // getFragmentManager() is null while the fragment is not attached; then only the adapter
        // reload below runs.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // Detach and re-attach to rebuild the view
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Detaching and attaching this fragment destroys and recreates its view, which runs
            // onActivityCreated and its setup again. commit is asynchronous, so the reload below
            // runs on the current adapter first.
            ft.detach(this).attach(this).commit();
        }
        if (listViewAdapter != null) {
            listViewAdapter.reloadData();
        }

        super.onFragmentSelectedFromTabItem();
    }

    /**
     * Both actions go to the same receiver, so either broadcast triggers the same reload.
     */
    private void registerForNotifications() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(SearchAgentsManager.didViewSearchAgentNotification));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter(SearchAgentsManager.didUnsubscribeFromSearchAgentNotification));
    }

    /**
     * Ignores broadcasts until the adapter exists; after that, it reloads and refreshes the
     * empty-state container.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listViewAdapter != null)
            {
                listViewAdapter.reloadData();
                displayNosearchAgents();
            }
        }
    };
}
