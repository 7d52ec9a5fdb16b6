// Stand-in for an outside library's listener of a changed boolean (not identified, not served).
package app.result;

public interface ClickListener {
    void onBooleanChanged(Object value);
}
