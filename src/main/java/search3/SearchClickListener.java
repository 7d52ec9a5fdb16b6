/*
 * Click handler shared by both buttons of SearchFilterFragment, with kind choosing the behavior.
 * Kind 0 reads the fragment's selectionMode and current SearchSession. It then either asks the
 * fragment's listener to confirm adding a search agent, or loads agents with an unsubscriber.
 * Every other kind only closes the sheet. Both paths end by dismissing the sheet.
 */
package search3;

import kotlin.jvm.internal.Intrinsics;

import state.StateIndex;

import app.searchagent.SearchAgentUnsubscriber;

import app.searchagent.TokenRepository;

import model.ObserverRegistryOwner;

import search.SearchSession;

import bottomsheet.BaseBottomSheet;

import viewholder.ViewHolderRef;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchFilterFragment fragment;
    public final int kind;

    public SearchClickListener(SearchFilterFragment searchFilterFragment, int i) {
        this.kind = i;
        this.fragment = searchFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        // onViewCreated passes kind 0 to one text view and kind 1 to the other, so kind 1 reaches
        // the default branch.
        switch (this.kind) {
            case 0: {
                SearchFilterFragment searchFilterFragment = this.fragment;
                Intrinsics.checkNotNullParameter(searchFilterFragment, "this$0");
                // Only results 0 and 1 do any work; any other result, such as one from the
                // starting selectionMode of 2, just falls through to the dismiss.
                int i = StateIndex.indexOf(searchFilterFragment.selectionMode);
                ObserverRegistryOwner observableDelegate = searchFilterFragment.searchCriteriaSelection;
                if (i != 0) {
                    if (i == 1) {
                        // The session comes from the fragment's observable delegate, keyed by the
                        // one property reference in searchProperties, and may be null.
                        SearchSession searchSession = (SearchSession) observableDelegate.getValue(SearchFilterFragment.searchProperties[0], searchFilterFragment);
                        if (searchSession != null) {
                            boolean zHasPushToken = searchSession.hasPushToken();
                            boolean z = !zHasPushToken;
                            // The action is only built when the session lacks a push token, so the
                            // flag z passed along is always true at this point.
                            if (!zHasPushToken) {
                                ViewHolderRef viewHolderRef = searchFilterFragment.listener;
                                if (viewHolderRef != null) {
                                    viewHolderRef.invoke(new AddSearchAgentAction(searchFilterFragment, searchSession, z));
                                }
                            }
                        }
                    }
                } else {
                    // This branch acts only when the session holds both an email and a push token;
                    // otherwise it only dismisses.
                    SearchSession searchSession2 = (SearchSession) observableDelegate.getValue(SearchFilterFragment.searchProperties[0], searchFilterFragment);
                    if (searchSession2 != null && searchSession2.hasEmailToken() && searchSession2.hasPushToken()) {
                        TokenRepository.loadSearchAgents(new SearchAgentUnsubscriber(searchSession2, 1));
                    }
                }
                // Runs after either branch, including when the session is null, so a kind 0 click
                // always closes the sheet.
                searchFilterFragment.dismissSheet(false, false);
                return;
            }
            default: {
                BaseBottomSheet baseBottomSheet = this.fragment;
                Intrinsics.checkNotNullParameter(baseBottomSheet, "this$0");
                baseBottomSheet.dismissSheet(false, false);
                return;
            }
        }
    }
}
