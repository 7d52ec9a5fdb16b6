/*
 * Collects one country's answer for the country picker and adds it to the fragment's running
 * totals. Every country's request gets its own instance, but all of them share one IntRef counter,
 * which also serves as their lock. The answer that brings the counter up to the size of countries
 * runs the callback.
 */
package app.dispatch;

import app.search.JsonCallback;
import app.ui.actions.SectionBindCallback;

import com.jaldero.fragments.CountryPickFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * Answer of /number_of_cars_and_websites for one country of the country picker (missing from the
 * decompiled sources; written from its caller): the answer is kept for the country's row and its
 * numbers of cars and sites are added to the screen's totals. The counter is shared by every
 * country of the pass; the last answer runs the callback, which sets up the list.
 */
public final class CountryFetchCallback implements JsonCallback {
    /**
     * This object is shared by all instances of one pass; synchronizing on it serializes their
     * updates to the fragment as well as to the count.
     */
    public final Ref.IntRef counter;
    public final ArrayList countries;
    public final SectionBindCallback callback;
    public final CountryPickFragment fragment;
    public final String iso2;

    public CountryFetchCallback(Ref.IntRef counter, ArrayList countries, SectionBindCallback callback, CountryPickFragment fragment, String iso2) {
        this.counter = counter;
        this.countries = countries;
        this.callback = callback;
        this.fragment = fragment;
        this.iso2 = iso2;
    }

    @Override
    public final void onJson(JSONObject json) {
        // The answers come in on the network threads; a failed one (null) still counts, so the list
        // shows once every country has answered.
        synchronized (this.counter) {
            if (json != null) {
                this.fragment.pendingRequests.put(this.iso2, json);
                // optInt gives 0 when the key is missing or not a number, so a partial answer adds
                // nothing for that field.
                this.fragment.selectedCount += json.optInt("number_of_cars");
                this.fragment.pendingCount += json.optInt("number_of_websites");
            }
            this.counter.element++;
            // This is an equality test, so the callback fires once, at the answer that reaches the
            // number of countries; for example, with 3 countries it fires on the third answer.
            if (this.counter.element == this.countries.size()) {
                this.callback.invoke();
            }
        }
    }
}
