/*
 * One click listener class serves three actions of the search fragment, chosen by mode. Mode 0
 * starts a search with the clicked view, mode 1 opens the confirm dialog, and any other value
 * navigates up from the fragment.
 */
package app.search.fragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import com.jaldero.fragments.SearchFragment;

import android.view.View;

public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchFragment this$0;

    public SearchFragmentClickListener(SearchFragment searchFragment, int i) {
        this.mode = i;
        this.this$0 = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SearchFragment searchFragment = this.this$0;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Checks that the clicked view is non-null before it is passed on to search.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                searchFragment.search(view);
                return;
            case 1:
                SearchFragment searchFragment2 = this.this$0;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                searchFragment2.showConfirmDialog();
                return;
            default:
                SearchFragment searchFragment3 = this.this$0;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                // findNavController throws IllegalStateException when the fragment has no
                // NavController, so this branch relies on the fragment being shown through
                // navigation.
                NavHostFragment.findNavController(searchFragment3).navigateUp();
                return;
        }
    }
}
