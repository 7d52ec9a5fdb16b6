/*
 * Runnable that removes the overlay from the activity currently hosting a
 * BaseSearchResultsFragment. The activity is read from the fragment when run executes, not when
 * the runnable is built, and both branches on kind do exactly the same thing, so kind does not
 * change the outcome.
 */
package app.search.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util5.UiUtils;
import com.jaldero.fragments.BaseSearchResultsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbackRunnable
  implements Runnable
{
  public final int kind;
  public final BaseSearchResultsFragment fragment;
  
  public FragmentCallbackRunnable(BaseSearchResultsFragment paramBaseSearchResultsFragment, int paramInt)
  {
    kind = paramInt;
    fragment = paramBaseSearchResultsFragment;
  }
  
  @Override
  public final void run()
  {
    int i = kind;
    Fragment localFragment;
    FragmentActivity localObject;
    if (i != 0)
    {
      localFragment = fragment;
      Intrinsics.checkNotNullParameter(localFragment, "this$0");
      localObject = localFragment.getActivity();
      UiUtils.removeOverlay(localObject);
    }
    else
    {
      localFragment = fragment;
      Intrinsics.checkNotNullParameter(localFragment, "this$0");
      localObject = localFragment.getActivity();
      UiUtils.removeOverlay(localObject);
    }
  }
}
