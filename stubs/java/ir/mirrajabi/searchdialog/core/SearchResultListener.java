// Stand-in for the Search Dialog library (ir.mirrajabi:searchdialog, not served by Maven Central):
// what the filter dialog calls. Told which item of the dialog's list was picked.
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T> {
    void onSelected(BaseSearchDialogCompat dialog, T item);
}
