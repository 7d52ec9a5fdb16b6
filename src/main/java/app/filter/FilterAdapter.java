/*
 * RecyclerView adapter listing TitleHolder rows for a filter in the search dialog. Rows render
 * either as plain text (textMode) or as checkboxes whose checked state comes from the filter. In
 * both modes the title can show the current search text highlighted in green. Clicks go through
 * ItemClickListener to listener, together with host.
 */
package app.filter;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import ir.mirrajabi.searchdialog.StringsHelper;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import com.jaldero.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import search.TitleHolder;

public final class FilterAdapter extends RecyclerView.Adapter {
    public SearchResultListener listener;
    public final Context context;
    /**
     * Text typed in the dialog; when non-null, the matching part of each title is highlighted.
     */
    public String searchText;
    public final int layoutRes;
    public final LayoutInflater inflater;
    public final SearchCriteria filter;
    /**
     * The constructor replaces this initial list; a null list shows zero rows.
     */
    public ArrayList items = new ArrayList();
    /**
     * Dialog handed back to listener on each click.
     */
    public SearchDialog host;
    public final boolean highlightEnabled = true;
    /**
     * Chooses the row kind: false binds optionCheckBox and true binds optionTextView, so the
     * inflated layout must contain the view for the chosen kind.
     */
    public boolean textMode = false;

    public FilterAdapter(Context context, int layoutRes, ArrayList items, SearchCriteria filter) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutRes = layoutRes;
        this.filter = filter;
    }

    @Override
    public final int getItemCount() {
        List<TitleHolder> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the item id.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        final TitleHolder item = (TitleHolder) this.items.get(position);
        Button button = (Button) filterViewHolder.rootView.findViewById(R.id.selectedCount);
        boolean isTextMode = this.textMode;
        boolean highlight = this.highlightEnabled;
        View view = filterViewHolder.rootView;
        if (isTextMode) {
            final TextView textView = (TextView) view.findViewById(R.id.optionTextView);
            textView.setTextColor(getColor2(R.color.search_title));
            String searchText = this.searchText;
            // Highlighting needs both a search text and highlightEnabled;
            // StringsHelper.highlightLCS colours the matched part green.
            if (searchText == null || !highlight) {
                textView.setText(item.title);
            } else {
                textView.setText(StringsHelper.highlightLCS(item.title, searchText, getColor2(R.color.green)));
            }
            // Text rows get a click handler only when a listener is set.
            if (this.listener != null) {
                filterViewHolder.rootView.setOnClickListener(new ItemClickListener(this, item, position, 1));
            }
        } else {
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.optionCheckBox);
            checkBox.setTextColor(getColor2(R.color.search_title));
            String searchText = this.searchText;
            if (searchText == null || !highlight) {
                checkBox.setText(item.title);
            } else {
                checkBox.setText(StringsHelper.highlightLCS(item.title, searchText, getColor2(R.color.green)));
            }
            SearchCriteria searchCriteria = this.filter;
            // For brand/model filters, the row title is looked up in the model list stored for the
            // brand currently in selectedName.
            if (searchCriteria instanceof BrandModelFilter) {
                final BrandModelFilter brandModelFilter = (BrandModelFilter) searchCriteria;
                final String model = item.title;
                Intrinsics.checkNotNullParameter(model, "model");
                ArrayList selected = brandModelFilter.selectedBrandsAndModels;
                boolean checked = false;
                // With no selection list, or a brand not yet selected (indexOfBrand gives -1), the
                // box stays unchecked.
                if (selected != null) {
                    String brand = brandModelFilter.selectedName;
                    final int brandIndex = brandModelFilter.indexOfBrand(brand);
                    if (brandIndex != -1) {
                        ArrayList models = (ArrayList) ((HashMap) selected.get(brandIndex)).get(brandModelFilter.selectedName);
                        if (models != null) {
                            checked = models.contains(model);
                        }
                    }
                }
                checkBox.setChecked(checked);
            } else {
                // Other criteria report their own checked state through isSelected.
                checkBox.setChecked(searchCriteria.isSelected(item.title));
            }
            // The handler is set on every bind because recycled rows arrive carrying the previous
            // item's listener.
            checkBox.setOnClickListener(new ItemClickListener(this, item, position, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View viewInflate = this.inflater.inflate(this.layoutRes, parent, false);
        final FilterViewHolder filterViewHolder = new FilterViewHolder(viewInflate);
        filterViewHolder.rootView = viewInflate;
        // The holder is stored as the view's tag and read back, so the returned object is the same
        // holder.
        viewInflate.setTag(filterViewHolder);
        return (FilterViewHolder) viewInflate.getTag();
    }

    public final int getColor2(int i) {
        // From API 23 the ResourcesCompat lookup is used with no theme; older versions use
        // Resources.getColor(int).
        if (Build.VERSION.SDK_INT >= 23) {
            return ResourcesCompat.getColor(this.context.getResources(), i, null);
        }
        return this.context.getResources().getColor(i);
    }
}
