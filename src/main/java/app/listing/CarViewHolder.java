/*
 * RecyclerView holder for a single car listing row. The constructor only passes the item view to
 * the superclass. Every view field starts null and must be assigned by the binding code before
 * use; this covers the price and offer labels, dealer and rating views, spec texts, logo and save
 * icon.
 */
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
public final class CarViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView specialOfferLabel;
    public TextView dealerReviewView;
    public TextView rrpView;
    public RelativeLayout itemContainer;
    public TextView mileageView;
    public TextView fuelView;
    public LinearLayout featureRow;
    public TextView titleView;
    public TextView priceView;
    public TextView discountLabel;
    public TextView logoPlaceholder;
    /**
     * The dealer name uses DottedUnderlineTextView rather than a plain TextView.
     */
    public DottedUnderlineTextView dealerView;
    public TextView ratingTextView;
    public View trendingImage;
    public View newCarImage;
    public TextView occasionLabel;
    public TextView priceDropLabel;
    public ConstraintLayout ratingView;
    public ImageView saveView;

    public CarViewHolder(@org.jetbrains.annotations.NotNull
    android.view.View v) {
        super(v);
    }
}
