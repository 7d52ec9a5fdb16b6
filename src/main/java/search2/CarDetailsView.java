/*
 * Fills a car card with energy, fuel-economy and CO2 or efficiency-class details, all in the
 * constructor, which reads the car's fields once and sets texts, icons and visibility on views
 * taken from the card binding. Which group of views shows depends on whether the car is electric
 * and has an energy consumption value; which label and icon set is used depends on whether a CO2
 * class is present. The only later behaviour is the click listener on the expand row and
 * getPriceText, which the constructor calls for two labels.
 */
package search2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listing.ViewClickListener;
import app.main.AppConfig;
import app.main.CountryUtil;
import units.CurrencyHelper;
import strings.TextJoiner;
import app.fendato.TextFormatter;
import kotlin.jvm.internal.Intrinsics;
import search.FendaTo;
import ui.binding.CardItemBinding;

import com.jaldero.R;
import com.jaldero.activity.CarDetailsActivity;

import java.util.Locale;

public final class CarDetailsView {
    public final CarDetailsActivity activity;
    public final FendaTo car;
    public final TextView co2Label;
    public final TextView co2Value;
    public final ImageView co2Icon;
    public final TextView energyUnitLabel;
    public final TextView energyConsumptionValue;
    public final View equipmentBox;
    public final LinearLayout equipmentList;
    public final ImageButton expandIcon;
    public final ConstraintLayout expandRow;
    public boolean expanded;
    public final View energyGroup;
    public final TextView fuelEconomyLabel;
    public final TextView fuelEconomyUnitLabel;
    public final TextView headerText;
    public final TextView fuelEconomyValue;
    public final TextView energyConsumptionLabel;

    /**
     * Field names do not match the binding views they hold, e.g. fuelEconomyLabel is valueText and
     * energyConsumptionLabel is dateText, so check the binding view before changing what a field
     * shows.
     */
    public CarDetailsView(CarDetailsActivity activity, CardItemBinding cardBinding, FendaTo car) {
        Intrinsics.checkNotNullParameter(car, "car");
        this.activity = activity;
        this.car = car;
        this.fuelEconomyValue = cardBinding.footerValue;
        this.headerText = cardBinding.footerText;
        this.energyConsumptionValue = cardBinding.amountText;
        this.energyUnitLabel = cardBinding.captionText;
        this.fuelEconomyLabel = cardBinding.valueText;
        this.energyConsumptionLabel = cardBinding.dateText;
        this.fuelEconomyUnitLabel = cardBinding.captionValue;
        this.co2Value = cardBinding.subtitleText;
        this.energyGroup = cardBinding.detailsLayout;
        this.co2Icon = cardBinding.iconImage;
        this.co2Label = cardBinding.titleText;
        this.expandIcon = cardBinding.menuButton;
        this.equipmentList = cardBinding.badgeLayout;
        this.equipmentBox = cardBinding.separatorView;
        this.expandRow = cardBinding.itemContainer;
        cardBinding.rootLayout.setVisibility(View.VISIBLE);
        Boolean isEv = car.isElectric;
        Intrinsics.checkNotNullExpressionValue(isEv, "car.isElectric");
        // Non-electric cars without an energy consumption value show fuel economy instead
        visibility:
        {
            // isElectric is a boxed Boolean unboxed here; break visibility jumps past the default
            // layout below, which every other car gets. E.g. a non-electric car with "" keeps the
            // fuel labels, while an electric car with "" still shows the energy views.
            if (!isEv) {
                String energyConsumption = car.energyConsumption;
                Intrinsics.checkNotNullExpressionValue(energyConsumption, "car.energyConsumption");
                if (energyConsumption.length() <= 0) {
                    this.fuelEconomyLabel.setVisibility(View.VISIBLE);
                    this.energyConsumptionLabel.setVisibility(View.VISIBLE);
                    this.energyConsumptionValue.setVisibility(View.GONE);
                    this.energyUnitLabel.setVisibility(View.GONE);
                    this.energyGroup.setVisibility(8);
                    break visibility;
                }
            }
            this.fuelEconomyLabel.setVisibility(View.GONE);
            this.energyConsumptionLabel.setVisibility(View.GONE);
            this.energyConsumptionValue.setVisibility(View.VISIBLE);
            this.energyUnitLabel.setVisibility(View.VISIBLE);
            this.energyGroup.setVisibility(View.VISIBLE);
        }
        String str2 = car.co2Class;
        Intrinsics.checkNotNullExpressionValue(str2, "car.co2Class");
        // A non-empty co2Class decides both the label text and the icon set; otherwise
        // co2EfficiencyClass is shown with the efficiency icons.
        if (str2.length() > 0) {

            this.co2Icon.setVisibility(View.VISIBLE);
            this.co2Label.setText(activity.getResources().getString(R.string.car_co2_efficiency_class));
            ImageView imageView = this.co2Icon;
            String str3 = car.co2Class;
            Intrinsics.checkNotNullExpressionValue(str3, "car.co2Class");
            // Lowercasing with Locale.ROOT keeps the match independent of the device language, so
            // "B" matches case "b".
            String lowerCase = str3.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            imageView.setImageResource(switch (lowerCase) {
                case "a" -> R.drawable.carscan_icon_co2_a;
                case "b" -> R.drawable.carscan_icon_co2_b;
                case "c" -> R.drawable.carscan_icon_co2_c;
                case "d" -> R.drawable.carscan_icon_co2_d;
                case "e" -> R.drawable.carscan_icon_co2_e;
                case "f" -> R.drawable.carscan_icon_co2_f;
                case "g" -> R.drawable.carscan_icon_co2_g;
                // Any class outside a to g, including an empty one, passes 0 as the resource id
                // instead of a drawable.
                default -> 0;
            });
        } else {

            // The icon is made visible in both branches, even when the class below maps to 0.
            this.co2Icon.setVisibility(View.VISIBLE);
            this.co2Label.setText(activity.getResources().getString(R.string.car_efficiency_class));
            ImageView imageView2 = this.co2Icon;
            String str4 = car.co2EfficiencyClass;
            Intrinsics.checkNotNullExpressionValue(str4, "car.co2EfficiencyClass");
            String lowerCase2 = str4.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");

            imageView2.setImageResource(switch (lowerCase2) {
                case "a" -> R.drawable.carscan_icon_efficiency_a;
                case "b" -> R.drawable.carscan_icon_efficiency_b;
                case "c" -> R.drawable.carscan_icon_efficiency_c;
                case "d" -> R.drawable.carscan_icon_efficiency_d;
                case "e" -> R.drawable.carscan_icon_efficiency_e;
                case "f" -> R.drawable.carscan_icon_efficiency_f;
                case "g" -> R.drawable.carscan_icon_efficiency_g;
                // Only this efficiency set has the plus grades; "A++" lowercases to "a++" and gets
                // its own icon.
                case "a+" -> R.drawable.carscan_icon_efficiency_ap;
                case "a++" -> R.drawable.carscan_icon_efficiency_app;
                case "a+++" -> R.drawable.carscan_icon_efficiency_appp;
                default -> 0;
            });
        }

        this.headerText.setText(CurrencyHelper.getUnitLabel());
        TextView textView = this.fuelEconomyValue;
        String str;
        // In Germany the fuel economy is joined with "*" by TextJoiner; elsewhere the raw value is
        // shown.
        if (CountryUtil.isGermany().equals(true)) {
            str = TextJoiner.join(car.fuelEconomy, "*");
        } else {
            str = car.fuelEconomy;
            Intrinsics.checkNotNullExpressionValue(str, "car.fuelEconomy");
        }
        textView.setText(str);
        TextView textView2 = this.energyUnitLabel;
        String str5;
        // Any exception while reading the localized unit string leaves the label empty instead of
        // failing the constructor.
        try {
            str5 = AppConfig.getLocalized().getString("energy_consumption_unit");
        } catch (Exception unused) {
            str5 = "";
        }
        textView2.setText(str5);
        TextView textView3 = this.energyConsumptionValue;
        String str7;
        if (CountryUtil.isGermany().equals(true)) {
            str7 = TextJoiner.join(car.energyConsumption, "*");
        } else {
            str7 = car.energyConsumption;
            Intrinsics.checkNotNullExpressionValue(str7, "car.energyConsumption");
        }
        textView3.setText(str7);
        TextView textView4 = this.fuelEconomyLabel;
        // Both labels get the same subtitle text, computed by two separate getPriceText calls.
        String priceText = getPriceText();
        textView4.setText(priceText);
        TextView textView5 = this.fuelEconomyUnitLabel;
        String priceText2 = getPriceText();
        textView5.setText(priceText2);
        TextView textView6 = this.co2Value;
        String str8 = car.co2Class;
        Intrinsics.checkNotNullExpressionValue(str8, "car.co2Class");
        // The CO2 value text falls back to co2EfficiencyClass when emptyToNull yields null for
        // co2Class, matching the class chosen for the icon above.
        if (TextFormatter.emptyToNull(str8) == null) {
            String str9 = car.co2EfficiencyClass;
            Intrinsics.checkNotNullExpressionValue(str9, "car.co2EfficiencyClass");
            str8 = str9;
        } else {
            String str10 = car.co2Class;
            Intrinsics.checkNotNullExpressionValue(str10, "car.co2Class");
        }
        textView6.setText(str8);
        this.expandRow.setOnClickListener(new ViewClickListener(6, this));
    }

    /**
     * Returns the car subtitle, joined with "*" via TextJoiner when CountryUtil reports Germany,
     * otherwise unchanged.
     */
    public final String getPriceText() {
       return CountryUtil.isGermany().equals(true)
                ? TextJoiner.join(this.car.getSubtitle(), "*")
                : this.car.getSubtitle();
    }
}
