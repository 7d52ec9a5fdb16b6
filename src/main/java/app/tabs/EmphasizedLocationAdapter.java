/*
 * Shows a flat list of strings in a RecyclerView and tints the first case-insensitive match of the
 * current query in each row. The owning screen sets items and query directly through the public
 * fields and then calls refresh, which redraws every row. onCreateViewHolder inflates a list item.
 * onBindViewHolder sets the row's text and, when a query is set and found, swaps in a spanned copy
 * with the matched range coloured.
 */
package app.tabs;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.solnovio.ui.PostcodeLocator;
import com.jaldero.activity.EmphasizedLocationActivity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;
import ui.binding.ListItemBinding;

import java.util.ArrayList;

public final class EmphasizedLocationAdapter extends RecyclerView.Adapter {
    public final int itemViewType;
    public ArrayList<String> items = new ArrayList<>();
    public String query;
    public final EmphasizedLocationActivity activity;

    /**
     * Every row uses view type 1, so only one kind of holder is ever created.
     */
    public EmphasizedLocationAdapter(EmphasizedLocationActivity activity, PostcodeLocator postcodeLocator) {
        this.activity = activity;
        this.itemViewType = 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int color;
        EmphasizedLocationItemHolder emphasizedLocationItemHolder = (EmphasizedLocationItemHolder) holder;
        // A negative position yields a null label instead of a list lookup.
        String itemAt = (position < 0 || position > this.items.size()) ? null : this.items.get(position);
        TextView textView = emphasizedLocationItemHolder.label;
        textView.setText(itemAt);
        color = ContextCompat.getColor(this.activity, 2131099673);
        String str2 = this.query;
        if (str2 != null) {
            // Highlight the first case-insensitive match of the query.
            String string = textView.getText().toString();
            // Both sides are lowered before searching, so the query "ber" matches "Berlin" at
            // index 0 and the span covers characters 0 to 3.
            int indexOf = StringsKt.indexOf(string.toLowerCase(), str2.toLowerCase(), 0, false);
            int length = str2.length() + indexOf;
            if (indexOf != -1) {
                SpannableString spannableString = new SpannableString(string);
                int[] state = new int[0];
                int color2 = color;
                // A single empty state set matches every view state, so the span always uses the
                // one resolved colour.
                ColorStateList colorStateList = new ColorStateList(new int[][]{state}, new int[]{color2});
                // Style 0 keeps the normal typeface and size -1 leaves the text size unchanged;
                // flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at the edges is not
                // coloured.
                spannableString.setSpan(new TextAppearanceSpan(null, 0, -1, colorStateList, null), indexOf, length, 33);
                textView.setText(spannableString);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EmphasizedLocationItemHolder(ListItemBinding.inflate(LayoutInflater.from(this.activity), viewGroup));
    }

    /**
     * Redraws all rows; call it after changing items or query, since writing those fields does not
     * notify the list.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
