/*
 * A no-argument callback for the search fragment, with two behaviours chosen by mode. Mode 0
 * refreshes the subscription switch. Any other mode logs a save-search event when subscribing is
 * on, then sets the header switch's checked state to match the fragment's flag.
 */
package app.search.fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.widget.SwitchCompat;

import com.jaldero.fragments.SearchFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import ui.binding.ListPagerBinding;
import ui.binding.ToolbarScreenBinding;

public final class SearchFiltersAction extends Lambda implements Function0 {
    public final int mode;
    public final SearchFragment this$0;

    public SearchFiltersAction(SearchFragment searchFragment, int i) {
        super(0);
        this.mode = i;
        this.this$0 = searchFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SearchFragment searchFragment = this.this$0;
                searchFragment.setupSubscriptionSwitch();
                return Unit.INSTANCE;
            default:
                SearchFragment searchFragment2 = this.this$0;
                // The event is logged only when the subscribe flag is true, and before the switch
                // is updated.
                if (searchFragment2.getWillSubscribeToThisSearch()) {
                    FirebaseAnalytics.getInstance(searchFragment2.requireContext()).logEvent("sf_save_search", null);
                }
                ToolbarScreenBinding toolbarScreenBinding = (ToolbarScreenBinding) searchFragment2.binding;
                SwitchCompat switchCompat = null;
                ListPagerBinding header;
                // If the binding or its header is null, switchCompat stays null and the checked
                // state is left alone.
                if (!(toolbarScreenBinding == null || (header = toolbarScreenBinding.header) == null)) {
                    // The cast assumes the header's contentView is a SwitchCompat; any other view
                    // type throws ClassCastException.
                    switchCompat = (SwitchCompat) header.contentView;
                }
                if (switchCompat != null) {
                    // setChecked notifies any OnCheckedChangeListener only when the checked state
                    // actually changes.
                    switchCompat.setChecked(searchFragment2.getWillSubscribeToThisSearch());
                }
                return Unit.INSTANCE;
        }
    }
}
