/*
 * RecyclerView holder that only wraps its item view and keeps no references of its own.
 */
package app.listing;

public final class EmptyHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public EmptyHolder(@org.jetbrains.annotations.NotNull
    android.view.View v) {
        super(v);
    }
}
