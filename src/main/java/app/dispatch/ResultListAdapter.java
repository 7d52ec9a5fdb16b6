/*
 * Passes a parsed list of search agents on. setItems stores it in TokenRepository.searchAgents,
 * hands it to the target as a ListCallback when a target is given, and then broadcasts
 * TokenRepository.loadedAction within the process.
 */
package app.dispatch;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.search.ListCallback;
import app.searchagent.TokenRepository;

import com.jaldero.lib.AppDelegate;

import java.util.ArrayList;

/**
 * Receives a parsed list; kind 14 (TokenRepository.loadSearchAgents): the loaded search agents
 * replace TokenRepository.searchAgents, the completion (if any) gets them, and the loaded
 * notification is sent.
 */
public final class ResultListAdapter {
    public final int kind;
    /**
     * Either null or a ListCallback, because setItems casts it only when it is non-null.
     */
    public final Object target;

    public ResultListAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void setItems(ArrayList items) {
        // The list is stored first, so the callback and any broadcast receiver read the new list
        // from TokenRepository.
        TokenRepository.searchAgents = items;
        // TaggedWrapper's reload after a save passes no completion.
        if (this.target != null) {
            ((ListCallback) this.target).onList(items);
        }
        // This broadcast is sent after the callback, whether or not a target was given.
        LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(new Intent(TokenRepository.loadedAction));
    }
}
