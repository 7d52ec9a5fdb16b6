package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.view.ViewProvider;

/**
 * Root is a RelativeLayout; nested bindings for included layouts are held as their own binding
 * objects.
 */
public final class MainScreenBinding implements ViewProvider {
  public final RelativeLayout rootLayout;
  public final ExtendedFloatingActionButton headerLayout;

  public final RecyclerView itemList;

  public final StickyBarBinding emptyState;

  public final Toolbar toolbar;

  public final SearchListBinding searchLayout;

  public final ListItemBinding addButton;

  /**
   * Stores references without checks; any null passed here surfaces only on use.
   */
  public MainScreenBinding(RelativeLayout rootView,
      ExtendedFloatingActionButton headerLayout, RecyclerView itemList,
      StickyBarBinding emptyState, Toolbar toolbar,
      SearchListBinding searchLayout, ListItemBinding addButton) {
    this.rootLayout = rootView;
    this.headerLayout = headerLayout;
    this.itemList = itemList;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
    this.searchLayout = searchLayout;
    this.addButton = addButton;
  }

  @Override
  public final View getView() {
    return rootLayout;
  }
}
