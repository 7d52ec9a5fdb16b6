/*
 * Holds a ConstraintLayout root with a title and a value TextView, all passed in through the
 * constructor without any lookup or check, and returns the root from getView.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

public final class TitleValueBinding implements ViewProvider {
  public final ConstraintLayout rootLayout;
  public final TextView titleText;

  public final TextView valueText;

  public TitleValueBinding(ConstraintLayout rootView, TextView titleText,
      TextView valueText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public final View getView() {
    return rootLayout;
  }
}
