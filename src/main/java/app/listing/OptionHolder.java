/*
 * Holder for an option row with an image, two text lines, an arrow icon and a content layout. The
 * constructor assigns none of these fields, so they stay null until set from outside.
 */
package app.listing;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for an option item view.
 */
public final class OptionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView primaryTextView;
    public TextView secondaryTextView;
    public ImageView arrowImageView;
    public androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public OptionHolder(@org.jetbrains.annotations.NotNull
    android.view.View v) {
        super(v);
    }
}
