/*
 * One receiver class serves two screens, picked by kind. The results path maps the broadcast to an
 * action number and posts a SearchResultsAction to the activity's UI thread instead of changing
 * the screen inside onReceive.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.searchagent.TokenRepository;

import com.jaldero.fragments.search.SearchResultsFragment;
import com.jaldero.fragments.solnoVio.RecentSearchesFragment;

import search.ui.SearchResultsAction;

/**
 * The results screen's receiver of the search agent broadcasts (kind 2): an agent unsubscribed
 * clears the screen's agent, any other broadcast reloads it from the search's session; the save
 * button follows either way. Kind 1 is my searches' receiver: its list is redrawn.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public RefreshReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.kind == 1) {
            ((RecentSearchesFragment) this.target).onRefresh();
            return;
        }
        // Every kind other than 1 takes this path, so target must be a SearchResultsFragment.
        SearchResultsFragment fragment = (SearchResultsFragment) this.target;
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, and the broadcast is then
        // dropped.
        if (activity != null) {
            // Gives 0 for the unsubscribe broadcast and 1 for anything else, including an intent
            // with no action.
            int action = TokenRepository.unsubscribedAction.equals(intent.getAction()) ? 0 : 1;
            activity.runOnUiThread(new SearchResultsAction(fragment, action));
        }
    }
}
