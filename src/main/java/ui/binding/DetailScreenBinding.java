/*
 * Gives typed access to a detail screen whose root is a LinearLayout. bind runs thirty-seven
 * lookups in a fixed order and throws at the first absent ID. It keeps twenty-nine results, one of
 * them wrapped as a nested CellGridBinding, and eight are presence checks only. The constructor
 * stores its parameters by position into fields whose names mostly differ from the parameter
 * names. So the argument order in bind and the assignment order in the constructor must stay in
 * step.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.view.ViewProvider;

import com.viewpagerindicator.LinePageIndicator;

public final class DetailScreenBinding implements ViewProvider {
  public final LinearLayout rootLayout;

  public final TextView advertLinkButton;

  /**
   * Nested binding built by CellGridBinding.bind from the child found under 2131296382, not a view
   * itself.
   */
  public final CellGridBinding ratingDots;

  public final LinearLayout dealerLayout;

  public final TextView ratingText;

  public final TextView bookmarkButton;

  public final TextView ctaButtonText;

  public final TextView ctaSourceText;

  public final LinearLayout contentLayout;

  public final TextView dealerDescription;

  public final TextView dealerName;

  public final LinearLayout featuresLayout;

  public final TextView descriptionText;

  public final LinearLayout retailPriceLayout;

  public final TextView retailPriceText;

  public final TextView imageCounterText;

  public final TextView locationText;

  public final LinePageIndicator pageIndicator;

  public final ConstraintLayout ctaLayout;

  public final LinearLayout sourceButton;

  public final TextView priceText;

  public final TextView sellerText;

  public final TextView sourcesText;

  public final TextView value6;

  public final ImageButton shareButton;

  public final TextView titleText;

  public final TextView variantText;

  public final LinearLayout priceChangeLayout;

  public final TextView priceChangeTitle;

  public final TextView priceChangeValue;

  /**
   * Parameters map to fields purely by position. For example, bottomText1 becomes
   * advertLinkButton, footerText1 becomes bookmarkButton and titleText becomes retailPriceText,
   * while the field titleText takes value7. Swapping two TextView arguments in bind would still
   * compile and bind the wrong views.
   */
  public DetailScreenBinding(LinearLayout rootView, TextView bottomText1,
      CellGridBinding cellGrid, LinearLayout headerLayout, TextView bottomText2,
      TextView footerText1, TextView footerText2, TextView footerText3,
      LinearLayout contentContainer, TextView footerText4, TextView footerText5,
      LinearLayout section1, TextView footerText6, LinearLayout section2, TextView titleText,
      TextView value1, TextView value2, LinePageIndicator pageIndicator,
      ConstraintLayout indicatorLayout, LinearLayout section3, TextView value3, TextView value4,
      TextView value5, TextView value6, ImageButton actionButton, TextView value7,
      TextView value8, LinearLayout footerLayout, TextView value9, TextView value10) {
    this.rootLayout = rootView;
    this.advertLinkButton = bottomText1;
    this.ratingDots = cellGrid;
    this.dealerLayout = headerLayout;
    this.ratingText = bottomText2;
    this.bookmarkButton = footerText1;
    this.ctaButtonText = footerText2;
    this.ctaSourceText = footerText3;
    this.contentLayout = contentContainer;
    this.dealerDescription = footerText4;
    this.dealerName = footerText5;
    this.featuresLayout = section1;
    this.descriptionText = footerText6;
    this.retailPriceLayout = section2;
    this.retailPriceText = titleText;
    this.imageCounterText = value1;
    this.locationText = value2;
    this.pageIndicator = pageIndicator;
    this.ctaLayout = indicatorLayout;
    this.sourceButton = section3;
    this.priceText = value3;
    this.sellerText = value4;
    this.sourcesText = value5;
    this.value6 = value6;
    this.shareButton = actionButton;
    this.titleText = value7;
    this.variantText = value8;
    this.priceChangeLayout = footerLayout;
    this.priceChangeTitle = value9;
    this.priceChangeValue = value10;
  }

  /**
   * Returns a binding only when all required children are found. rootView must be a LinearLayout,
   * which only the cast in the return checks.
   */
  public static DetailScreenBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place for the throw after
    // this block.
    missingId: {
      id = 2131296346;
      TextView bottomText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      // Presence-only check; the LinearLayout must exist but is not kept.
      id = 2131296373;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296382;
      // Kept as a plain View because it is handed to CellGridBinding.bind rather than stored
      // directly.
      View cellGridView = ViewBindings.findChildViewById(rootView, id);
      if (cellGridView == null) {
        break missingId;
      }
      // Called before the remaining lookups, so the nested binding is built even when a later
      // lookup then aborts bind.
      CellGridBinding cellGrid = CellGridBinding.bind(cellGridView);

      // IDs here are not in ascending order: 2131296382 is checked before 2131296375, so if both
      // were absent the error would name 2131296382.
      id = 2131296375;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296383;
      TextView bottomText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = 2131296439;
      TextView footerText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText1 == null) {
        break missingId;
      }

      id = 2131296441;
      TextView footerText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText2 == null) {
        break missingId;
      }

      id = 2131296444;
      TextView footerText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText3 == null) {
        break missingId;
      }

      id = 2131296445;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131296446;
      TextView footerText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText4 == null) {
        break missingId;
      }

      id = 2131296447;
      // A CardView must exist under this ID though nothing keeps it; a different class under the
      // ID throws ClassCastException.
      if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296451;
      TextView footerText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText5 == null) {
        break missingId;
      }

      id = 2131296520;
      LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = 2131296587;
      TextView footerText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText6 == null) {
        break missingId;
      }

      id = 2131296623;
      LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = 2131296625;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // These unstored lookups only make bind fail when absent: this one, 2131296682, 2131296752,
      // 2131296826, 2131297203 and 2131297324.
      id = 2131296626;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296639;
      TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = 2131296681;
      TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = 2131296682;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296752;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296807;
      // Cast to the viewpagerindicator LinePageIndicator class; another view class under this ID
      // throws ClassCastException.
      LinePageIndicator pageIndicator = (LinePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = 2131296826;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296843;
      // Ends up in the field ctaLayout.
      ConstraintLayout indicatorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = 2131297025;
      LinearLayout section3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = 2131297026;
      TextView value3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = 2131297027;
      TextView value4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = 2131297073;
      TextView value5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = 2131297105;
      TextView value6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = 2131297121;
      // Ends up in the field shareButton.
      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297203;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297204;
      TextView value7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }

      id = 2131297218;
      TextView value8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value8 == null) {
        break missingId;
      }

      id = 2131297324;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297504;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297508;
      TextView value9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value9 == null) {
        break missingId;
      }

      id = 2131297509;
      TextView value10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value10 == null) {
        break missingId;
      }

      // Cast of the root happens only here, after every child lookup has passed.
      return new DetailScreenBinding((LinearLayout) rootView, bottomText1, cellGrid,
          headerLayout, bottomText2, footerText1, footerText2, footerText3, contentContainer,
          footerText4, footerText5, section1, footerText6, section2, titleText, value1, value2,
          pageIndicator, indicatorLayout, section3, value3, value4, value5, value6, actionButton,
          value7, value8, footerLayout, value9, value10);
    }
    // For example, if the view under 2131296382 was absent, id still holds that value and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getView() {
    // The LinearLayout root that bind received.
    return rootLayout;
  }
}
