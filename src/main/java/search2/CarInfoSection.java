/*
 * Binds a car's name, price, mileage unit, power, year, fuel and highlighted-advert button into a
 * contact-detail layout, then lays out its equipment list as wrapped rows. The text views and
 * buttons are null-checked before use, so a layout lacking one just skips it. Clicks go to
 * CarDetailsClickListener: the container toggles expansion through the expanded field and the
 * action button opens the advert, both reading this section's public fields.
 */
package search2;

import androidx.fragment.app.FragmentActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldero.R;
import com.jaldero.activity.CarDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import chips.FeatureList;
import kotlin.collections.CollectionsKt;
import app.highlights.ui.DisplayUtils;
import app.fendato.TextFormatter;
import app.main.AppConfig;
import app.main.CountryUtil;
import search.SearchFilter;
import search.FendaTo;
import ui.binding.ContactDetailBinding;

public final class CarInfoSection {
    public final CarDetailsActivity activity;
    public final FendaTo car;
    public final Button actionButton;
    public final ConstraintLayout container;
    public final LinearLayout equipmentRow;
    public final TextView footerView;
    public final TextView footerLabel;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView detailsView;
    public final View dividerView;
    public final android.widget.ImageButton expandButton;
    public final ConstraintLayout headerLayout;
    public boolean expanded;
    public final TextView descriptionView;
    public final TextView fuelView;
    public final TextView titleView;

    public CarInfoSection(CarDetailsActivity activity, ContactDetailBinding binding, FendaTo car) {
        Intrinsics.checkNotNullParameter(car, "car");
        this.activity = activity;
        this.car = car;

        this.titleView = binding.caption;
        this.priceView = binding.email;
        this.subtitleView = binding.phone;
        this.detailsView = binding.time;
        this.fuelView = binding.date;
        this.descriptionView = binding.name;
        this.footerView = binding.title;
        this.footerLabel = binding.subtitle;
        this.dividerView = binding.divider;
        this.expandButton = binding.closeButton;
        this.headerLayout = binding.detailCard;
        this.equipmentRow = binding.rightLinks;
        this.actionButton = binding.actionButton;
        this.container = binding.infoCard;
        binding.root.setVisibility(View.VISIBLE);

        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(car.label);
        }

        TextView textView2 = this.priceView;
        if (textView2 != null) {
            textView2.setText(car.formatNumber(car.minPrice));
        }

        // The mileage unit is set only when emptyToNull gives a non-null value; otherwise
        // subtitleView is left unchanged.
        if (TextFormatter.emptyToNull(AppConfig.getMileageUnit()) != null) {
            TextView textView3 = this.subtitleView;
            if (textView3 != null) {
                textView3.setText(AppConfig.getMileageUnit());
            }
        }

        TextView textView4 = this.detailsView;
        if (textView4 != null) {
            textView4.setText(car.getFullName());
        }

        TextView textView5 = this.fuelView;
        if (textView5 != null) {
            // In Germany the text is power then horsepower in brackets, e.g. powerKw "110" and
            // horsepower "150" give "110 (150)"; only when both are "-" does it stay "-". Other
            // countries show the horsepower text alone.
            String str = "-";
            if (CountryUtil.isGermany()) {
                String horsepower = car.getHorsepowerText();
                String powerKw = car.getPowerKwText();
                if (!powerKw.equals("-") || !horsepower.equals("-")) {
                    str = powerKw + " (" + horsepower + ")";
                }
            } else {
                str = car.getHorsepowerText();
            }
            textView5.setText(str);
        }

        TextView textView6 = this.descriptionView;
        if (textView6 != null) {
            textView6.setText(car.year);
        }

        String fuelText = car.getFuelText(false);
        // A null fuel text, or one emptyToNull turns into null, hides both the fuel value and its
        // label rather than showing a blank.
        String t = fuelText != null ? TextFormatter.emptyToNull(fuelText) : null;
        if (t != null) {
            TextView view = this.footerView;
            if (view != null) {
                view.setText(t);
            }
        } else {
            View view2 = this.footerView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            View view3 = this.footerLabel;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }

        SearchFilter searchFilter = car.highlightedAdvert;
        // With a highlighted advert the button reads view_page formatted with the advert title;
        // without one the button is set to GONE.
        if (searchFilter != null) {
            Button button = this.actionButton;
            if (button != null) {
                button.setText(activity.getString(R.string.view_page, searchFilter.title));
            }
        } else {
            Button button2 = this.actionButton;
            if (button2 != null) {
                button2.setVisibility(View.GONE);
            }
        }

        View view4 = this.container;
        if (view4 != null) {
            // Mode 0 toggles expansion here; mode 1 on the action button runs the outgoing advert
            // flow.
            view4.setOnClickListener(new CarDetailsClickListener(this, 0));
        }

        Button button3 = this.actionButton;
        if (button3 != null) {
            button3.setOnClickListener(new CarDetailsClickListener(this, 1));
        }

        FeatureList featureList = new FeatureList(this.equipmentRow, activity, car, car.features, 2);
        View leftLinks = binding.leftLinks;

        ViewGroup currentRow = featureList.createRow();
        // Available row width is the screen width minus 70dp converted to pixels.
        float margin = DisplayUtils.dpToPx(activity, 70.0f);
        float remainingWidth = DisplayUtils.screenWidth(activity) - margin;
        int usedWidth = 0;

        // Wrap equipment items into rows that fit the available width
        if (car.features != null) {
            int index = 0;
            for (Object element : car.features) {
                // index only goes negative after int overflow, which is reported through
                // CollectionsKt.throwIndexOverflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String feature = (String) element;
                Intrinsics.checkNotNullExpressionValue(feature, "equipment");
                View view = featureList.createItem(feature, index);
                // measure(0, 0) passes UNSPECIFIED specs, so the item reports its natural size
                // before it is placed.
                view.measure(0, 0);

                // Each item costs the item spacing plus its measured width plus 6 px.
                int width = featureList.getItemSpacing() + view.getMeasuredWidth() + 6;
                usedWidth += width;

                // An item that reaches the limit closes the current row and starts a new one; e.g.
                // with limit 1000 and items costing 400: 400, 800, then 1200 ≥ 1000, so the third
                // item opens row two with usedWidth 400. Each wrap also grows leftLinks' height by
                // the item height plus space1.
                if (usedWidth >= remainingWidth) {
                    this.equipmentRow.addView(currentRow);
                    currentRow = featureList.createRow();
                    currentRow.addView(view);
                    usedWidth = width;
                    ViewGroup.LayoutParams layoutParams = leftLinks.getLayoutParams();
                    layoutParams.height += view.getMeasuredHeight() + (int) ((FragmentActivity) featureList.context).getResources().getDimension(R.dimen.space1);
                } else {
                    currentRow.addView(view);
                }
                index++;
            }
        }

        ViewGroup.LayoutParams layoutParams = leftLinks.getLayoutParams();
        // After the loop leftLinks gains two more space1 heights whatever the item count.
        layoutParams.height += (int) ((FragmentActivity) featureList.context).getResources().getDimension(R.dimen.space1) * 2;
        // The last row is added only if it holds width; with no features usedWidth stays 0 and no
        // row is added.
        if (usedWidth > 6) {
            this.equipmentRow.addView(currentRow);
        }
    }
}
