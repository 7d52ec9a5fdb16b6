/*
 * A no-argument callback that always returns Unit and does one of two deferred jobs, fixed by the
 * constructor used. Kind 0 removes a key from a keyed state holder when its flag is set. Kind 1
 * stores a search query and the current search criteria in static holder fields. It then moves the
 * main tab activity's pager to its second page, handing the work to the UI thread when called from
 * another thread.
 */
package app.ui.embedding;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import app.filter.UiRunnable;
import app.main.AppConfig;
import app.tabs.SearchStartCallback;

import billing.SelectedCarHolder;

import com.jaldero.activity.MainTabActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.SearchQuery;

public final class DeferredAction extends Lambda implements Function0 {
    public final Object target;
    public final Object argument;
    public final boolean flag;
    public final int kind;

    /**
     * Kind 0: target is the holder and argument is the key to remove; a false flag makes invoke do
     * nothing.
     */
    public DeferredAction(boolean flag, registry.KeyedStateHolder holder, String key) {
        super(0);
        this.kind = 0;
        this.flag = flag;
        this.target = holder;
        this.argument = key;
    }

    /**
     * Kind 1: target is the query and argument is the activity; the flag is passed on to the page
     * callback or UI runnable.
     */
    public DeferredAction(SearchQuery query, MainTabActivity activity, boolean flag) {
        super(0);
        this.kind = 1;
        this.flag = flag;
        this.target = query;
        this.argument = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                boolean flag = this.flag;
                if (flag) {
                    registry.KeyedStateHolder holder = (registry.KeyedStateHolder) this.target;
                    // getClass() works as a null check here: a null holder throws
                    // NullPointerException before the key is read.
                    holder.getClass();
                    String key = (String) this.argument;
                    Intrinsics.checkNotNullParameter(key, "key");
                    ((keyed.KeyedStore) holder.states).remove(key);
                }
                break;
            case 1:
                // These static fields are written on the calling thread before the looper check,
                // so they are set whichever branch runs.
                SelectedCarHolder.query = (SearchQuery) this.target;
                SelectedCarHolder.criteria = AppConfig.getSearchCriteria();
                // ViewPager2 may only be changed on the main thread. On that thread the callback
                // is registered before the jump to page 1 (without animation), so it is in place
                // for that change, and a null pager skips both steps. On any other thread a kind-1
                // UiRunnable carries the activity and flag to runOnUiThread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ViewPager2 viewPager = ((MainTabActivity) this.argument).viewPager;
                    if (viewPager != null) {
                        viewPager.registerOnPageChangeCallback(new SearchStartCallback((MainTabActivity) this.argument, this.flag));
                        viewPager.setCurrentItem(1, false);
                    }
                } else {
                    ((MainTabActivity) this.argument).runOnUiThread(new UiRunnable(1, (MainTabActivity) this.argument, this.flag));
                }
                break;
        }

        return unit;
    }
}
