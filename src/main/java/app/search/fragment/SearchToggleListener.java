package app.search.fragment;

import runtime.Equality;
import properties.PropertyKey;
import presenter.Presenter;
import app.callbacks2.SwitchLambda;
import res.DrawableLoader;
import res.TypedValueCache;
import com.jaldero.fragments.SearchFragment;
import ui.binding.ToolbarScreenBinding;

import android.content.res.Resources;
import android.widget.CompoundButton;
import android.widget.ImageView;

/**
 * Keeps the subscribe flag and the header icon in step with the switch.
 */
public final class SearchToggleListener implements CompoundButton.OnCheckedChangeListener {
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
        PropertyKey[] propertyKeyArr = SearchFragment.kProperties;
        Equality.checkParameter(searchFragment, "this$0");
        Equality.checkParameter(toolbarScreenBinding, "$this_apply");
        // The flag is written before the icon changes, so the dispatched action sees the new
        // value.
        searchFragment.setWillSubscribeToThisSearch(z);
        ImageView imageView = (ImageView) toolbarScreenBinding.header.subtitle;
        if (z) {
            Resources resources = searchFragment.getResources();
            ThreadLocal threadLocal = TypedValueCache.cache;
            imageView.setImageDrawable(DrawableLoader.getDrawable(resources, 2131231566, null));
            Presenter presenter = searchFragment.presenter;
            // No presenter means the icon still changes but no action is dispatched.
            if (presenter != null) {
                presenter.dispatch(new SwitchLambda(23, searchFragment));
                return;
            }
            return;
        }
        Resources resources2 = searchFragment.getResources();
        ThreadLocal threadLocal2 = TypedValueCache.cache;
        imageView.setImageDrawable(DrawableLoader.getDrawable(resources2, 2131231567, null));
    }
}
