/*
 * Shows the signed-in user's favourite cars in a list. The list starts empty, and an asynchronous
 * API call fills it through the carsLoaded or listingsLoaded callbacks, which switch to the UI
 * thread first. The static flag FavorizationHandler.shouldReloadFavourites is shared with other
 * code and decides whether onResume fetches again. Any menu selection logs the user out, empties
 * the list and raises that flag.
 */
package com.jaldero.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaldero.activity.helpers.FavouritesListViewArrayAdapter;
import com.jaldero.activity.helpers.LoadingViewPresenter;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.FavorizationHandler;
import com.jaldero.lib.apiClient.ApiClientFavourites;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.model.Car;
import com.jaldero.model.User;

import java.util.ArrayList;

public class FavouritesFragment extends TabFragment implements ApiClientResponseHandler.CarsLoadedResponseHandler {

    private FavouritesListViewArrayAdapter listViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapter is created before any request is issued, so the load callbacks always find
        // listViewAdapter set.
        setupListView(new ArrayList<Car>());
        setHasOptionsMenu(true);
        if (User.isAuthenticated())
            loadFavourites();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favourites, menu);
        // The logout entry is visible only while a user is authenticated.
        menu.findItem(R.id.logout_item).setVisible(User.isAuthenticated());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is handled as logout, because this method does not check which item was
        // chosen.
        AUTracker.trackEvent("Favourites", "Pressed top bar button", "logout", 1L);
        User.logout();
        listViewAdapter.setItems(new ArrayList());
        // Raising the flag makes the next resume after a later login fetch the favourites again.
        FavorizationHandler.shouldReloadFavourites = true;
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FavorizationHandler.shouldReloadFavourites && User.isAuthenticated())
            loadFavourites();
    }

    @Override
    public void carsLoaded(final ArrayList<Car> favouriteCars) {
        final Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingViewPresenter.hide(activity);
                listViewAdapter.setItems(favouriteCars);
            }
        });
    }

    @Override
    public void listingsLoaded(final ArrayList listings) {
        final Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingViewPresenter.hide(activity);
                listViewAdapter.setItems(listings);
            }
        });
    }

    private void setupListView(ArrayList<Car> cars) {
        // Relies on getView() returning the view from onCreateView, so it can only be called from
        // onActivityCreated or later.
        final ListView favouritesListView = (ListView) getView().findViewById(R.id.favouritesListView);
        listViewAdapter = new FavouritesListViewArrayAdapter(getActivity(), cars);
        favouritesListView.setAdapter(listViewAdapter);
        favouritesListView.setOnItemClickListener(listViewAdapter);
    }

    private void loadFavourites() {
        // The flag is cleared as soon as the request is sent, not when its response arrives.
        ApiClientFavourites.getFavouriteCars(this, getContext());
        FavorizationHandler.shouldReloadFavourites = false;
    }
}
