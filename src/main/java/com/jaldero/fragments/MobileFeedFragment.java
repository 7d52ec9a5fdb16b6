/*
 * Shows the feed list on the Explore tab in a RecyclerView and fetches the feeds for the current
 * country. Results arrive through didLoadMobileFeeds, which posts them to the adapter on the UI
 * thread. The stored country is checked on resume, and the feeds are fetched again when it
 * changes. Tapping a non-header item builds a SearchObject from that item's parameter string and
 * publishes it through SelectionManager. It then sets a static flag on SearchResultsActivity and
 * opens that screen.
 */
package com.jaldero.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldero.activity.SearchResultsActivity;
import com.jaldero.activity.helpers.MobileFeedAdapter;
import com.jaldero.activity.helpers.RecyclerItemClickListener;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.CountryManager;
import com.jaldero.lib.SelectionManager;
import com.jaldero.lib.apiClient.ApiClientMobileFeeds;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.model.MobileFeed;
import com.jaldero.model.SearchObject;

import java.util.ArrayList;

public class MobileFeedFragment extends TabFragment implements ApiClientResponseHandler.MobileFeedsResponseHandler {
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MobileFeedAdapter mAdapter;
    private String country;
    /**
     * Only the initial empty list handed to the adapter. Later results go straight to the adapter
     * through setMobileFeeds and are not stored here.
     */
    private ArrayList<MobileFeed> mobileFeeds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mobile_feed, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The country is recorded before the first fetch, so onResume has a value to compare with.
        country = CountryManager.getCountry();
        loadMobileFeeds();
        setupRecyclerView();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Compares with != on the String references, so a fetch happens whenever getCountry()
        // returns a different instance than the one stored.
        if (country != CountryManager.getCountry()) {
            country = CountryManager.getCountry();
            loadMobileFeeds();
        }
        super.onResume();
    }

    @Override
    public void didLoadMobileFeeds(final ArrayList<MobileFeed> mobileFeeds) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setMobileFeeds(mobileFeeds);
            }
        });
    }

    private void loadMobileFeeds() {
        ApiClientMobileFeeds.getMobileFeeds(this, getContext());
    }

    private void setupRecyclerView() {
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.explore_recycler_view);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new MobileFeedAdapter(mobileFeeds);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Header rows and positions without a feed item are ignored.
                if (!mAdapter.isPositionHeader(position)) {
                    MobileFeed mobileFeed = mAdapter.mobileFeedAtPosition(position);
                    if (mobileFeed == null) return;
                    AUTracker.trackEvent("Explore", "selected item with category", mobileFeed.trackingID, 1L);

                    SearchObject searchObject = new SearchObject();
                    // carsCount is a static field; it is set to null before the new search is
                    // published.
                    SearchObject.carsCount = null;
                    searchObject.setParamsString(mobileFeed.paramsString);

                    Intent intent = new Intent(getContext(), SearchResultsActivity.class);
                    // The static flag is set before the activity starts, so the results screen can
                    // see where the search came from.
                    SearchResultsActivity.comingFromExplore = true;
                    SelectionManager.setSearchObject(searchObject);
                    getContext().startActivity(intent);
                }
            }
        }));
    }
}
