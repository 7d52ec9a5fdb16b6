/*
 * Gives typed access to a chart screen's views: a LineChart, several text views, two
 * ConstraintLayout panels, an ImageButton and two plain views. bind runs twenty-one lookups in a
 * fixed order and throws at the first absent ID. It keeps nine results as fields beside the root,
 * while the other twelve are presence checks only. getView returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBindings;
import app.view.ViewProvider;

public final class ChartScreenBinding implements ViewProvider {
  public final ConstraintLayout rootLayout;

  public final LineChart lineChart;

  public final TextView subtitleText;

  public final View overlayView;

  public final ImageButton refreshButton;

  public final ConstraintLayout panelLeft;

  public final ConstraintLayout panelRight;

  public final View progressView;

  public final TextView summaryText;

  public final TextView captionText;

  public ChartScreenBinding(ConstraintLayout rootView, LineChart lineChart,
      TextView subtitleText, View overlayView, ImageButton refreshButton,
      ConstraintLayout panelLeft, ConstraintLayout panelRight, View progressView,
      TextView summaryText, TextView captionText) {
    this.rootLayout = rootView;
    this.lineChart = lineChart;
    this.subtitleText = subtitleText;
    this.overlayView = overlayView;
    this.refreshButton = refreshButton;
    this.panelLeft = panelLeft;
    this.panelRight = panelRight;
    this.progressView = progressView;
    this.summaryText = summaryText;
    this.captionText = captionText;
  }

  /**
   * Same scheme as the other bind methods: id tracks the lookup in progress and a break lands on
   * the throw naming it.
   */
  public static ChartScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296443;
      // Presence-only check; the view must exist but is not kept.
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296461;
      // A view with this ID that is not a LineChart makes the cast throw ClassCastException, not
      // the missing-ID exception.
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = 2131296519;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296546;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296608;
      // Plain View, so any view class under this ID is accepted.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131296628;
      ImageButton refreshButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = 2131296629;
      ConstraintLayout panelLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelLeft == null) {
        break missingId;
      }

      // CardItemBinding casts the same numeric ID to LinearLayout; each lookup only holds for the
      // layout its own class binds.
      id = 2131296632;
      ConstraintLayout panelRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = 2131296638;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The three ImageViews, three LinearLayouts and three trailing TextViews looked up without
      // storing make bind fail if absent, even though nothing here uses them afterwards.
      id = 2131296741;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296751;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296755;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296767;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296794;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296795;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296796;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131296799;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131297098;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131297316;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297322;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297324;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all lookups have passed.
      return new ChartScreenBinding((ConstraintLayout) rootView, lineChart, subtitleText,
          overlayView, refreshButton, panelLeft, panelRight, progressView, summaryText,
          captionText);
    }
    // For example, a missing 2131296461 leaves that value in id, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getView() {
    // The rootView that bind received.
    return rootLayout;
  }
}
