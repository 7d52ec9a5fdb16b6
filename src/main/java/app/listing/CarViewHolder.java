package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldero.lib.DottedUnderlineTextView;

/**
 * Single car view holder
 */
public final class CarViewHolder extends app.scroll.BaseViewHolder {
    /**
     * These fields start null because the constructor binds none of them, so each must be assigned
     * before a bind reads it.
     */
    public ImageView thumbnailImageView;
    public TextView headerTextView;
    public TextView sellerTextView;
    public TextView footerTextView;
    public RelativeLayout containerLayout;
    public TextView mileageTextView;
    public TextView dateTextView;
    public LinearLayout detailsLayout;
    public TextView titleTextView;
    public TextView infoTextView;
    public TextView countTextView;
    public TextView nameTextView;
    public DottedUnderlineTextView descriptionTextView;
    public TextView ratingTextView;
    public View topDividerView;
    public View bottomDividerView;
    public TextView locationTextView;
    public TextView statusTextView;
    public ConstraintLayout priceLayout;
    public ImageView badgeImageView;

    /**
     * Only passes the view to the base holder; no child views are looked up here.
     */
    public CarViewHolder(@org.jetbrains.annotations.NotNull
    android.view.View v) {
        super(v);
    }
}
