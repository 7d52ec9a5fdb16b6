/*
 * Callback run with a Boolean answer, which SearchClickListener builds for the fragment's
 * listener. On true, it reports an analytics event, then hands the stored session, the fragment's
 * current searchAgent query and the captured isChecked flag to TokenRepository.addSearchAgent. On
 * false, or when searchAgent is null, no agent is added. It always returns Unit.
 */
package search3;

import kotlin.jvm.internal.Lambda;

import app.searchagent.TokenRepository;

import kotlin.jvm.functions.Function1;

import search.SearchSession;

import search.SearchQuery;

import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class AddSearchAgentAction extends Lambda implements Function1 {
    public final SearchFilterFragment fragment;
    public final boolean isChecked;
    public final SearchSession searchSession;

    public AddSearchAgentAction(SearchFilterFragment searchFilterFragment, SearchSession searchSession, boolean z) {
        super(1);
        this.fragment = searchFilterFragment;
        this.searchSession = searchSession;
        this.isChecked = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails on this cast.
        if (((Boolean) obj).booleanValue()) {
            // requireContext throws if the results fragment is not attached to a context at this
            // moment.
            FirebaseAnalytics.getInstance(this.fragment.resultsFragment.requireContext()).a("screen_add_search_agent", null);
            SearchQuery searchQuery = this.fragment.searchAgent;
            if (searchQuery != null) {
                ArrayList arrayList = TokenRepository.searchAgents;
                TokenRepository.addSearchAgent(null, this.searchSession, searchQuery, this.isChecked);
            }
        }
        return Unit.INSTANCE;
    }
}
