// Stand-in for the Search Dialog library (ir.mirrajabi:searchdialog, not served by Maven Central):
// what the filter dialog calls. An item the dialog lists and filters by its title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
