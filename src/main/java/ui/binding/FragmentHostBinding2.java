/*
 * Pairs a ConstraintLayout root with a FragmentContainerView, both given to the constructor
 * without checks, and returns the root from getView.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.view.ViewProvider;

public final class FragmentHostBinding2 implements ViewProvider {
  public final ConstraintLayout rootLayout;
  public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding2(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public final View getView() {
    return rootLayout;
  }
}
