/*
 * Reacts to a compound button's checked change. It stores the new subscribe flag on the search
 * fragment and swaps the header icon between two drawables. Turning it on also dispatches a
 * SwitchLambda to the presenter when one is set; turning it off only changes the icon.
 */
package app.search.fragment;

import kotlin.jvm.internal.Intrinsics;
import presenters.SearchPresenter;
import app.callbacks2.SwitchLambda;
import androidx.core.content.res.ResourcesCompat;
import com.jaldero.fragments.SearchFragment;
import ui.binding.ToolbarScreenBinding;

import android.content.res.Resources;
import android.widget.CompoundButton;
import android.widget.ImageView;

public final class SearchToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The binding captured at construction. Its header's primaryView is the icon this listener
     * changes, even if the fragment later holds a different binding.
     */
    public final ToolbarScreenBinding $this_apply;
    public final SearchFragment this$0;

    public SearchToggleListener(SearchFragment searchFragment, ToolbarScreenBinding toolbarScreenBinding) {
        this.this$0 = searchFragment;
        this.$this_apply = toolbarScreenBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SearchFragment searchFragment = this.this$0;
        ToolbarScreenBinding toolbarScreenBinding = this.$this_apply;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        Intrinsics.checkNotNullParameter(toolbarScreenBinding, "$this_apply");
        // The flag is stored first, for both on and off, before any icon or presenter step.
        searchFragment.setWillSubscribeToThisSearch(z);
        // The cast assumes primaryView is an ImageView; any other view type throws
        // ClassCastException.
        ImageView imageView = (ImageView) toolbarScreenBinding.header.primaryView;
        if (z) {
            Resources resources = searchFragment.getResources();
            imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231566, null));
            SearchPresenter presenter = searchFragment.presenter;
            // With no presenter, the icon still changes but nothing is dispatched.
            if (presenter != null) {
                presenter.dispatch(new SwitchLambda(23, searchFragment));
                return;
            }
            return;
        }
        Resources resources2 = searchFragment.getResources();
        imageView.setImageDrawable(ResourcesCompat.getDrawable(resources2, 2131231567, null));
    }
}
