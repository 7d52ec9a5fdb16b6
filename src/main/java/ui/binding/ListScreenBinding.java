package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Root is a ConstraintLayout holding the item list (a RecyclerView), the empty view (a LinearLayout)
 * and the toolbar.
 */
public final class ListScreenBinding implements ViewProvider {
  public final ConstraintLayout rootLayout;
  public final RecyclerView itemList;

  public final LinearLayout emptyLayout;

  public final Toolbar toolbar;

  /**
   * Assigns the references as given, without checks.
   */
  public ListScreenBinding(ConstraintLayout rootView,
      RecyclerView itemList, LinearLayout emptyLayout,
      Toolbar toolbar) {
    this.rootLayout = rootView;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
  }

  @Override
  public final View getView() {
    return rootLayout;
  }
}
