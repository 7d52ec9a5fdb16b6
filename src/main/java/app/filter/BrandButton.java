/*
 * A button for one brand within a brand-and-model filter. It keeps the filter, brand name, icon
 * resource and search adapter it was built with and exposes them through getters, while the
 * constructor fixes its layout and look. Clicks go to an ActionClickListener given the code 4 and
 * this button.
 */
package app.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

import app.listing.ActionClickListener;

import app.listing.SearchAdapter;

import app.main.SearchSelectionListener;


public final class BrandButton extends AppCompatButton {
    public final BrandModelFilter searchCriteria;
    public final String brand;
    public final int iconRes;
    public final SearchAdapter delegate;

    public BrandButton(Context context, BrandModelFilter searchCriteria, String brand, int iconRes, SearchAdapter delegate) {
        super(context, null);
        this.searchCriteria = searchCriteria;
        this.brand = brand;
        this.iconRes = iconRes;
        this.delegate = delegate;
        // -2 is wrap_content for both width and height; setMargins takes pixels, so each button
        // gets 20 to its right and 10 above and below.
        ViewGroup.MarginLayoutParams layoutParams = new TableRow.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 10, 20, 10);
        setLayoutParams(layoutParams);
        setOnClickListener(new ActionClickListener(4, this));
        // The icon sits above the text, and the negative drawable padding set below pulls the text
        // up toward it.
        setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(iconRes, context.getTheme()), null,
                null);
        setBackgroundResource(2131230911);
        setTextColor(-7829368);
        TextViewCompat.setTextAppearance(this, 2131952873);
        setCompoundDrawablePadding(-5);
        setPadding(0, 8, 0, 8);
        setText(brand);
        // Unit 1 is dip, so the text stays 12 dp across screen densities.
        setTextSize(1, 12.0F);
        setTypeface(Typeface.SANS_SERIF);
    }

    public final String getBrand() {
        return brand;
    }

    /**
     * The adapter is handed out as its SearchSelectionListener type.
     */
    public final SearchSelectionListener getDelegate() {
        return delegate;
    }

    public final int getIcon() {
        return iconRes;
    }

    public final BrandModelFilter getSearchCriteria() {
        return searchCriteria;
    }
}
