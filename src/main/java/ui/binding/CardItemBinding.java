/*
 * Gives typed access to the child views of one card-item layout. bind looks up each required child
 * by numeric ID in a fixed order. It stops at the first one that is absent and throws naming it,
 * and otherwise passes the found views to the constructor, which stores them in public final
 * fields. Three lookups only check presence and keep nothing. getView returns the root, the same
 * object bind received.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.view.ViewProvider;

public final class CardItemBinding implements ViewProvider {
  /**
   * Holds the rootView passed to the constructor; getView returns it.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final LinearLayout detailsLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView valueText;

  public final TextView amountText;

  public final View statusView;

  public final TextView footerText;

  public final TextView footerValue;

  public final ImageButton menuButton;

  public final ConstraintLayout itemContainer;

  public final LinearLayout badgeLayout;

  public final View separatorView;

  public final TextView captionText;

  public final TextView captionValue;

  // labelText is looked up by bind() but not kept.
  public CardItemBinding(ConstraintLayout rootView, ImageView iconImage,
      LinearLayout detailsLayout, TextView titleText, TextView subtitleText, TextView dateText,
      TextView labelText, TextView valueText, TextView amountText, View statusView,
      TextView footerText, TextView footerValue, ImageButton menuButton,
      ConstraintLayout itemContainer, LinearLayout badgeLayout, View separatorView,
      TextView captionText, TextView captionValue) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.statusView = statusView;
    this.footerText = footerText;
    this.footerValue = footerValue;
    this.menuButton = menuButton;
    this.itemContainer = itemContainer;
    this.badgeLayout = badgeLayout;
    this.separatorView = separatorView;
    this.captionText = captionText;
    this.captionValue = captionValue;
  }

  /**
   * Returns a binding only when every required child is found below rootView, and throws on the
   * first one that is not.
   */
  public static CardItemBinding bind(View rootView) {
    // Each lookup writes its ID here before searching, so after a break this names the view that
    // was missing.
    int id;
    // Each break leaves this labelled block and lands on the throw after it; only a full pass of
    // all lookups reaches the return inside.
    missingId: {
      id = 2131296438;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none has the ID. This result is checked but not kept, so the layout must contain the view
      // even though no field refers to it.
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // IDs are tried in ascending order, so if 2131296481 and 2131296629 were both absent, the
      // error would name 2131296481.
      id = 2131296481;
      // A view that has this ID but is not an ImageView makes the cast throw ClassCastException
      // instead of reaching the missing-ID path.
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296480;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131296482;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296483;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296484;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131296485;
      // Its absence still aborts binding with the missing-ID error.
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131296486;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131296487;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Presence-only check; the ConstraintLayout under 2131296629 further down is the one stored
      // as itemContainer.
      id = 2131296519;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296608;
      // Kept as a plain View, so no cast applies and any view class with this ID is accepted.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131296612;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131296613;
      TextView footerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = 2131296628;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131296629;
      ConstraintLayout itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = 2131296632;
      LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131296638;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131296690;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131296691;
      TextView captionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionValue == null) {
        break missingId;
      }

      id = 2131296767;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // rootView is cast here rather than checked up front, so a root that is not a
      // ConstraintLayout throws ClassCastException only after every lookup has passed.
      return new CardItemBinding((ConstraintLayout) rootView, iconImage, detailsLayout,
          titleText, subtitleText, dateText, labelText, valueText, amountText, statusView,
          footerText, footerValue, menuButton, itemContainer, badgeLayout, separatorView,
          captionText, captionValue);
    }
    // getResourceName turns the failed ID into its resource name, so the message names the view
    // rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getView() {
    // The same object bind received as rootView.
    return rootLayout;
  }
}
