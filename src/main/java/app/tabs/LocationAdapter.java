/*
 * Backs a RecyclerView of location strings that starts with an extra button row unless
 * arePostsLocations is set. getItemCount, getItemViewType, onCreateViewHolder, onBindViewHolder
 * and getItem all apply the same rule: when the button row is present, position 0 is the button
 * and position n shows items[n - 1]. The activity writes items and query directly and calls
 * refresh to redraw. Bound string rows show their text with the first case-insensitive match of
 * query in bold and tinted. The button gets a click listener built with this adapter.
 */
package app.tabs;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listing.ActionClickListener;
import app.solnovio.ui.PostcodeLocator;
import com.jaldero.R;
import com.jaldero.activity.LocationActivity;

import kotlin.text.StringsKt;
import ui.binding.ButtonPanelBinding;
import ui.binding.ListItemBinding;

import java.util.ArrayList;

public final class LocationAdapter extends RecyclerView.Adapter {
    public final PostcodeLocator dataSource;
    public final boolean arePostsLocations;
    /**
     * View type for string rows; 0 is reserved for the button row.
     */
    public final int itemViewType = 1;
    public ArrayList<String> items;
    public String query;
    public final LocationActivity activity;

    public LocationAdapter(LocationActivity activity, PostcodeLocator dataSource, boolean arePostsLocations) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.arePostsLocations = arePostsLocations;
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // One extra slot for the button row: three strings give a count of 4 without posts
        // locations and 3 with them.
        int i = this.arePostsLocations ? 0 : 1;
        return this.items.size() + i;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 marks the button row; all string rows share itemViewType 1, which
        // onCreateViewHolder must match.
        return ((position == 0) && !this.arePostsLocations) ? 0 : this.itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int color;
        boolean postsLocations = this.arePostsLocations;
        if (position == 0 && !postsLocations) {
            LocationButtonHolder locationButtonHolder = (LocationButtonHolder) holder;
            // A new listener with action code 16 is attached on every bind, replacing any earlier
            // one on the recycled button.
            locationButtonHolder.button.setOnClickListener(new ActionClickListener(16, this));
            return;
        }
        LocationItemHolder locationItemHolder = (LocationItemHolder) holder;
        // getItem shifts past the button row, so with the row present, position 1 shows items[0].
        String itemAt = getItem(position);
        TextView textView = locationItemHolder.label;
        textView.setText(itemAt);
        color = ContextCompat.getColor(this.activity, 2131099673);
        String str = this.query;
        if (str != null) {
            // Highlight the first case-insensitive match of the query in bold.
            String itemText = textView.getText().toString();
            int indexOf = StringsKt.indexOf(itemText.toLowerCase(), str.toLowerCase(), 0, false);
            // End of the match: the query "par" found at index 4 gives the range 4 to 7.
            int length = str.length() + indexOf;
            if (indexOf != -1) {
                SpannableString highlightedText = new SpannableString(itemText);
                int[] state = new int[0];
                int color2 = color;
                ColorStateList colorStateList = new ColorStateList(new int[][]{state}, new int[]{color2});
                // Style 1 is bold, size -1 leaves the text size alone, and flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE; only the matched range changes.
                highlightedText.setSpan(new TextAppearanceSpan(null, 1, -1, colorStateList, null), indexOf, length, 33);
                textView.setText(highlightedText);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String str;
        LocationActivity activity = this.activity;
        // Both checks must agree with getItemViewType, otherwise the button holder cast in onBindViewHolder fails.
        if (viewType == 0 && !this.arePostsLocations) {
            // Inflates the button panel and checks each child the binding needs; i tracks the
            // current ID so the exception names the first child that is missing.
            View inflate = LayoutInflater.from(activity).inflate(2131493010, parent, false);
            int i = R.id.dot;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dot);
            if (imageView != null) {
                i = R.id.location_between_gps_button;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.location_between_gps_button);
                if (button != null) {
                    i = R.id.postcode_divider;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.postcode_divider);
                    if (linearLayout != null) {
                        i = R.id.textView4;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView4);
                        if (textView != null) {
                            // Only the root and the button are passed on; the other lookups serve
                            // as presence checks.
                            return new LocationButtonHolder(new ButtonPanelBinding((ConstraintLayout) inflate, button, 1));
                        }
                    }
                }
            }
            str = "Missing required view with ID: ";
            throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
        }
        // Every other view type gets a plain list item holder.
        return new LocationItemHolder(ListItemBinding.inflate(LayoutInflater.from(activity), parent));
    }

    public final String getItem(int position) {
        // Outside 0 to size the method returns null; inside that range the index is shifted down
        // by one when the button row occupies position 0.
        if (position >= 0 && position <= this.items.size()) {
            return this.items.get(this.arePostsLocations ? position : position - 1);
        }
        return null;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
