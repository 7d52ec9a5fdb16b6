/*
 * Wraps views from more than one layout in one class. bind and bindCompact each check three child
 * IDs under a ConstraintLayout root and build an instance tagged 0 or 3. The second constructor
 * takes a LinearLayout, RecyclerView and SearchView directly and tags it 1. getView reads the tag
 * to pick the stored view to return.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.view.ViewProvider;

// Shared by several layouts; layoutType selects which view is the root.
public final class SearchListBinding implements ViewProvider {
  /**
   * Set once per instance: 0 from bind, 3 from bindCompact, 1 from the LinearLayout constructor;
   * the ConstraintLayout constructor stores whatever value its caller passes.
   */
  public final int layoutType;

  public final View primaryView;

  /**
   * Holds the ConstraintLayout root for types 0 and 3 but the RecyclerView for type 1, so its
   * meaning depends on layoutType.
   */
  public final ViewGroup containerView;

  public final View secondaryView;

  public SearchListBinding(ConstraintLayout rootView, View primaryView, View secondaryView,
      int layoutType) {
    this.layoutType = layoutType;
    this.containerView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public static SearchListBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296653;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131296660;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297474;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The LinearLayout becomes primaryView and the divider secondaryView; the TextView under
      // 2131296660 is only checked.
      return new SearchListBinding((ConstraintLayout) rootView, listLayout, dividerView, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchListBinding bindCompact(View rootView) {
    int id;
    missingId: {
      id = 2131297012;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297145;
      // Presence-only check; the ImageView is not kept.
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297352;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;
      // Type 3 has no case in getView, so it falls to default and returns this ConstraintLayout.
      return new SearchListBinding(layout, titleText, valueText, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getView() {
    // For type 1 the root is primaryView, the LinearLayout, because containerView then holds the
    // RecyclerView; every other value returns containerView cast to ConstraintLayout.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) containerView;
      case 1:
        return (LinearLayout) primaryView;
      case 2:
        return (ConstraintLayout) containerView;
      default:
        return (ConstraintLayout) containerView;
    }
  }

  public SearchListBinding(LinearLayout listLayout, RecyclerView recyclerView,
      SearchView searchView) {
    this.layoutType = 1;
    this.primaryView = listLayout;
    this.containerView = recyclerView;
    this.secondaryView = searchView;
  }
}
