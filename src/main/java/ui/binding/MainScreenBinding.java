/*
 * Holds a RelativeLayout root with a toolbar, a RecyclerView, an extended floating action button
 * and three nested bindings. All of them are supplied through the constructor without lookups or
 * null checks, and getView returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.view.ViewProvider;

public final class MainScreenBinding implements ViewProvider {
  public final RelativeLayout rootLayout;
  public final ExtendedFloatingActionButton addButton;

  public final RecyclerView itemList;

  public final StickyBarBinding stickyBar;

  public final Toolbar toolbar;

  /**
   * Its own getView picks its root by layoutType, so that root may be a LinearLayout or a
   * ConstraintLayout.
   */
  public final SearchListBinding searchLayout;

  public final ListItemBinding headerLayout;

  public MainScreenBinding(RelativeLayout rootView,
      ExtendedFloatingActionButton addButton, RecyclerView itemList,
      StickyBarBinding stickyBar, Toolbar toolbar,
      SearchListBinding searchLayout, ListItemBinding headerLayout) {
    this.rootLayout = rootView;
    this.addButton = addButton;
    this.itemList = itemList;
    this.stickyBar = stickyBar;
    this.toolbar = toolbar;
    this.searchLayout = searchLayout;
    this.headerLayout = headerLayout;
  }

  @Override
  public final View getView() {
    return rootLayout;
  }
}
