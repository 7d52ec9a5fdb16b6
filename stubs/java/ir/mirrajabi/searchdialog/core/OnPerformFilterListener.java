// Stand-in for the Search Dialog library (ir.mirrajabi:searchdialog, not served by Maven Central):
// what the filter dialog calls. Told before and after a filter pass.
package ir.mirrajabi.searchdialog.core;

public interface OnPerformFilterListener {
    void doBeforeFiltering();

    void doAfterFiltering();
}
