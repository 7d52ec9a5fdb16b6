/*
 * RecyclerView holder with a single title TextView field, which the constructor leaves null for
 * outside code to assign.
 */
package app.listing;

import android.widget.TextView;

public final class TitleHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleTextView;

    public TitleHolder(@org.jetbrains.annotations.NotNull
    android.view.View v) {
        super(v);
    }
}
