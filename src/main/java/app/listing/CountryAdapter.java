/*
 * Adapter whose rows come from the filter's current value list, read afresh on every count and
 * bind. Each row shows the value's display name. When pendingRequests holds a JSON object for that
 * value, the row also shows its car and site counts. Both fields are set from outside, and a null
 * pendingRequests leaves every count line blank. A tap first removes this filter's entry from the
 * app-wide criteria map and then sets the filter's selection by display name.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.filter.SingleChoiceFilter;
import app.main.AppConfig;

import com.jaldero.R;

/**
 * The country picker's list (missing from the decompiled sources; written from its callers, which
 * set the country filter and the map of answers per country): one row per value of the filter,
 * with its numbers of cars and sites once that country's answer is in; a tap picks the country.
 */
public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SingleChoiceFilter filter;
    public HashMap pendingRequests;

    /**
     * Values are not cached, so a changed filter shows on the next count or bind; with no filter
     * this is a new empty list and getItemCount returns 0.
     */
    private ArrayList values() {
        return this.filter != null ? this.filter.getValueList() : new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return values().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's two-line row: text1 takes the name and text2 the counts.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String value = (String) values().get(position);
        String name = this.filter.findNameForValue(value, "values");
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(name);
        // A missing key, or an entry that is not a JSONObject, leaves text2 blank.
        Object counts = this.pendingRequests != null ? this.pendingRequests.get(value) : null;
        String text = "";
        if (counts instanceof JSONObject) {
            JSONObject json = (JSONObject) counts;
            // With number_of_cars "120" and number_of_websites "8", the two formatted strings are
            // joined by " · "; an absent field formats as an empty string.
            text = holder.itemView.getResources().getString(R.string.selected_value, json.optString("number_of_cars")) + " · "
                    + holder.itemView.getResources().getString(R.string.pending_value, json.optString("number_of_websites"));
        }
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(text);
        // The listener is set again on every bind, so it always carries this row's name.
        holder.itemView.setOnClickListener(v -> {
            // The kept session's country is the market left: the new market's config restores the
            // session's other choices, not that one.
            if (AppConfig.searchCriteriaMap != null) {
                AppConfig.searchCriteriaMap.remove(this.filter.getName());
            }
            this.filter.setSelectedName(name);
        });
    }
}
