/*
 * Shows a header with fixed counts, then asks the server for car and site counts for each country
 * in the search filter, with one GET per country code. Every request gets its own
 * CountryFetchCallback, but all of them share one counter, the full country list and a single
 * SectionBindCallback tied to this fragment, its view and its binding. The fragment also joins the
 * static listener list in CountryUtil. A country change then finishes the host activity, and
 * onDestroy takes the fragment back out of the list.
 */
package com.jaldero.fragments;

import app.listing.CountryAdapter;

import app.main.CountryChangeListener;
import app.main.CountryUtil;
import app.main.AppConfig;

import app.dispatch.CountryFetchCallback;

import app.search.fragment.BaseFragment;
import app.search.fragment.CountryPickBindingInflater;

import app.ui.actions.SectionBindCallback;

import app.filter.SingleChoiceFilter;
import app.filter.SearchCriteria;

import app.support.ApiClient;

import kotlin.jvm.functions.Function1;

import app.workdb.ResponseHandler;

import ui.binding.TitleValueBinding;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import com.jaldero.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CountryPickFragment extends BaseFragment<TitleValueBinding>
        implements CountryChangeListener {

    public CountryAdapter adapter;
    public RecyclerView recyclerView;
    public int pendingCount;
    public int selectedCount;
    public final HashMap pendingRequests = new HashMap();
    public final CountryPickBindingInflater bindingInflater = CountryPickBindingInflater.INSTANCE;

    @Override
    public final Function1 getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener list is static and outlives the fragment, so a destroyed fragment must
        // leave it here or later country changes would still reach it.
        ArrayList arrayList = CountryUtil.listeners;
        if (arrayList.contains(this)) {
            arrayList.remove(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<String> globalCountries;
        TitleValueBinding titleValueBinding = (TitleValueBinding) this.binding;
        if (titleValueBinding != null) {
            titleValueBinding.titleText.setText(getResources().getString(R.string.sites_available_metered, "9,184,606"));
            titleValueBinding.valueText.setText(getResources().getString(R.string.cars_metered, "2600"));
            // Throws at once if the fragment is no longer attached to an activity, before any
            // request is sent.
            Intrinsics.checkNotNull(getActivity());
            SectionBindCallback callback = new SectionBindCallback(this, view, titleValueBinding, 11);
            ArrayList arrayList = AppConfig.searchCriteria;
            globalCountries = null;
            SingleChoiceFilter singleChoiceFilter = null;
            // Only the first SingleChoiceFilter in the criteria is used. If the list is null or
            // holds none, globalCountries stays null and no request goes out.
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    SearchCriteria next = (SearchCriteria) it.next();
                    if (next instanceof SingleChoiceFilter) {
                        singleChoiceFilter = (SingleChoiceFilter) next;
                        break;
                    }
                }
            }
            if (singleChoiceFilter != null) {
                globalCountries = singleChoiceFilter.getValueList();
            }
            // A single mutable int that starts at zero and is handed to every callback. Because
            // they all hold the same object, a change made by one callback is seen by the others.
            Ref.IntRef requestCounter = new Ref.IntRef();
            if (globalCountries != null) {
                // Request the car and site counts for every country
                for (String iso2 : globalCountries) {
                    CountryFetchCallback countryFetchCallback = new CountryFetchCallback(requestCounter, globalCountries, callback, this, iso2);
                    // The request is built from the path and the country code and sent without
                    // waiting. For a list of "de" and "fr", two separate GETs go out, each with
                    // its own callback.
                    ApiClient.enqueueGet(ApiClient.buildRequest("/number_of_cars_and_websites", iso2, null).toString(), new ResponseHandler(22, countryFetchCallback));
                }
            }
        }
        // Registered even when the binding is null, so a country change still finishes the
        // activity; onDestroy removes it again.
        CountryUtil.addListener(this);
    }

    @Override
    public final void onCountryChanged(String str) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
