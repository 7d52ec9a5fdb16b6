/*
 * Binds a list of SearchFilter entries to rows that each show a title. A row click stores the
 * chosen advert in SelectedCarHolder, logs analytics click events and opens AdvertActivity. Rows
 * are drawn from the adverts field, while clicks read searchResults.adverts. activity, inflater
 * and both lists are public fields set from outside; none is assigned here.
 */
package app.solnovio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.AdvertsListActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import java.util.ArrayList;

import app.main.CountryUtil;
import billing.SelectedCarHolder;
import search.FendaTo;
import search.SearchFilter;

/**
 * Lists the adverts by title; a click opens the advert of searchResults at that position.
 */
public final class AdvertsListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public AdvertsListActivity activity;
    public ArrayList adverts;
    public LayoutInflater inflater;
    public FendaTo searchResults;

    @Override
    public final int getCount() {
        return adverts.size();
    }

    @Override
    public final Object getItem(int index) {
        ArrayList items = adverts;
        // An index at or past the end returns a fresh placeholder Object instead of throwing. A
        // negative index still reaches get and throws.
        if (index >= items.size()) {
            return new Object();
        }
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled row view is reused, and a new one is inflated only when the list passes none.
        // The title and visibility are set again on every call, so a reused row never keeps the
        // previous text.
        if (view == null) {
            view = inflater.inflate(2131492919, null);
        }
        String title = ((SearchFilter) adverts.get(position)).title;
        TextView tv = (TextView) view.findViewById(2131297328);
        tv.setText(title);
        // 8 and 0 are View.GONE and View.VISIBLE, so a recycled row whose title was hidden is
        // shown again.
        if (tv.getVisibility() == 8) {
            tv.setVisibility(0);
        }
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FendaTo listing = searchResults;
        // The click position indexes listing.adverts, the list the rows show.
        SelectedCarHolder.advert = (SearchFilter) listing.adverts.get(position);
        // One bundle feeds both events. It carries the item id, the calling activity's local class
        // name, the advert title and whether the click is paid.
        Bundle bundle = BundleKt.bundleOf(new Pair("item_id", "android-app-car-details-see-all-adverts-selected-item"));
        Activity context = this.activity;
        bundle.putString("origin", context.getLocalClassName());
        bundle.putString("content", ((SearchFilter) listing.adverts.get(position)).title);
        // paidClick is a Boolean that is unboxed here, so a null value throws.
        bundle.putString("is_paid_click", listing.paidClick.booleanValue() ? "true" : "false");
        FirebaseAnalytics.getInstance(context).logEvent("all_outgoing_clicks", bundle);
        // A per-country copy of the event is also logged with the country uppercased, and "CO.UK"
        // becomes "UK". For example, "co.uk" logs all_outgoing_clicks_UK and "de" logs
        // all_outgoing_clicks_DE. An empty country skips this copy.
        String country = CountryUtil.getCountry().toUpperCase();
        if (!country.isEmpty()) {
            FirebaseAnalytics.getInstance(context)
                    .logEvent("all_outgoing_clicks_".concat(country.equalsIgnoreCase("CO.UK") ? "UK" : country), bundle);
        }
        // The intent carries only the ref and origin extras. The chosen advert travels through the
        // static SelectedCarHolder.advert assigned above.
        Intent intent = new Intent(context, AdvertActivity.class);
        intent.putExtra("ref", "android-app-car-details-see-all-adverts-selected-item");
        intent.putExtra("origin", "adverts_list");
        context.startActivity(intent);
    }
}
