// Stand-in for the Search Dialog library (ir.mirrajabi:searchdialog, not served by Maven Central):
// what the filter dialog calls. Keeps the items (Searchable) whose title contains the typed
// text, ignoring case; an empty text keeps them all.
package ir.mirrajabi.searchdialog;

import ir.mirrajabi.searchdialog.core.BaseFilter;
import ir.mirrajabi.searchdialog.core.FilterResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;
import java.util.Locale;

public class SimpleSearchFilter<T> extends BaseFilter<T> {
    private final ArrayList<T> items;
    private final FilterResultListener<T> filterResultListener;

    public SimpleSearchFilter(ArrayList<T> items, FilterResultListener<T> filterResultListener) {
        this.items = items;
        this.filterResultListener = filterResultListener;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        doBeforeFiltering();
        String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
        ArrayList<T> kept = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (text.isEmpty() || ((Searchable) item).getTitle().toLowerCase(Locale.ROOT).contains(text)) {
                    kept.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        filterResultListener.onFilter((ArrayList<T>) results.values);
        doAfterFiltering();
    }
}
