package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Root is a ConstraintLayout; the field types, not the names, say which views are the RecyclerView
 * and the LinearLayout.
 */
public final class ListScreenBinding implements ViewProvider {
  public final ConstraintLayout rootLayout;
  public final RecyclerView emptyLayout;

  public final LinearLayout itemList;

  public final Toolbar toolbar;

  /**
   * Assigns the references as given, without checks.
   */
  public ListScreenBinding(ConstraintLayout rootView,
      RecyclerView emptyLayout, LinearLayout itemList,
      Toolbar toolbar) {
    this.rootLayout = rootView;
    this.emptyLayout = emptyLayout;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @Override
  public final View getView() {
    return rootLayout;
  }
}
