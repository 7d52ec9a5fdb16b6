// Stand-in for the Search Dialog library (ir.mirrajabi:searchdialog, not served by Maven Central):
// what the filter dialog calls. A Filter that tells its listener before and after each pass.
package ir.mirrajabi.searchdialog.core;

import android.widget.Filter;

public abstract class BaseFilter<T> extends Filter {
    private OnPerformFilterListener onPerformFilterListener;

    public OnPerformFilterListener getOnPerformFilterListener() {
        return onPerformFilterListener;
    }

    public void setOnPerformFilterListener(OnPerformFilterListener listener) {
        this.onPerformFilterListener = listener;
    }

    protected void doBeforeFiltering() {
        if (onPerformFilterListener != null) {
            onPerformFilterListener.doBeforeFiltering();
        }
    }

    protected void doAfterFiltering() {
        if (onPerformFilterListener != null) {
            onPerformFilterListener.doAfterFiltering();
        }
    }
}
