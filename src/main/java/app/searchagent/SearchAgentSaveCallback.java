package app.searchagent;

import runtime.ActionListener;
import runtime.Equality;

import event.SaveCallback;

import app.main.CountryUtil;

import app.task.TaskRunner;

import search.SearchSession;
import search.SearchQuery;

import tasks.CompletionSource;

import function.UnaryFunction;

import collections.AnalyticsHelper;

import common.ExecutorHolder;
import common.Payload;

import core.Pair;

import delivery.DeliveryQueue;

import broadcast.Broadcaster;

import android.content.Intent;

import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Fields are typed Object because the two constructors fill them with different types. onSaved
 * expects the session, query and function form, and onFailure the queue, completion source and
 * payload form. Calling the other method throws ClassCastException.
 */
public final class SearchAgentSaveCallback implements SaveCallback {
    public final boolean pushEnabled;
	public final Object target;
	public final Object listener;
	public final Object callback;

    public SearchAgentSaveCallback(UnaryFunction updateRemote, SearchSession data, SearchQuery searchObject, boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        this.target = data;
        this.listener = searchObject;
        // updateRemote must be an ActionListener or null.
        this.callback = (ActionListener) updateRemote;
    }

    public void onSaved(String pushToken, String emailToken) {
        SearchSession data = (SearchSession) target;
        SearchQuery searchObject = (SearchQuery) listener;
        Equality.checkNotNullParameter(searchObject, "$searchObject");
        // The push token is stored only when push was requested and the server returned one.
        if (pushEnabled && pushToken != null) {
            data.setAgentConfigValue(pushToken, "push_token");
        }
        CountryUtil.applyPendingCountry();
        Intent intent = new Intent(TokenRepository.addedAction);
        Broadcaster.getInstance(AppDelegate.context).send(intent);
        // Both session entries are written before data is handed to l.c.
        data.session.put("search_object", AnalyticsHelper.mapOf(new Pair("search_object", searchObject.getParams())));
        data.session.put("is_saved_search", AnalyticsHelper.mapOf(new Pair("is_saved_search", true)));
        com.criteo.publisher.model.l.c(data);
        UnaryFunction updateRemote = (ActionListener) callback;
        // The update function is optional; when present it is told the save succeeded.
        if (updateRemote != null) {
            updateRemote.invoke(true);
        }
        // This event is always logged; the email and push events only when their token came back.
        FirebaseAnalytics.getInstance(AppDelegate.context).a("search_agent_added", null);
        if (emailToken != null) {
            FirebaseAnalytics.getInstance(AppDelegate.context).a("search_agent_email_added", null);
        }
        if (pushToken != null) {
            FirebaseAnalytics.getInstance(AppDelegate.context).a("search_agent_push_added", null);
        }
    }

    @Override
    public void onFailure(Exception e) {
        DeliveryQueue owner = (DeliveryQueue) target;
        CompletionSource source = (CompletionSource) listener;
        // A non-null exception fails the task. Otherwise it completes with the payload, after the
        // optional wait.
        if (e != null) {
            source.setException(e);
        } else {
            if (this.pushEnabled) {
                // waits up to two seconds for the worker thread, keeping any interrupt
                CountDownLatch callback = new CountDownLatch(1);
                new Thread(new TaskRunner(owner, 1, callback)).start();
                TimeUnit unit = TimeUnit.SECONDS;
                ExecutorService executorService = ExecutorHolder.executor;
                boolean isElapsed = false;
                try {
                    // After an interrupt, the next wait covers only the time left to the
                    // two-second deadline. For example, interrupted at 0.5 s, it waits 1.5 s more.
                    long timeouts = unit.toNanos(2L);
                    long waitNs = timeouts;
                    long deadlineNs = System.nanoTime() + waitNs;
                    while (true) {
                        try {
                            // Returns on count-down or timeout alike, so the result is delivered
                            // either way.
                            callback.await(waitNs, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException e2) {
                            waitNs = deadlineNs - System.nanoTime();
                            isElapsed = true;
                        }
                    }
                } finally {
                    // Restores the interrupt flag that the retry loop swallowed, so callers still
                    // see it.
                    if (isElapsed) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Holds a Payload only when this instance came from the second constructor.
            Payload result = (Payload) callback;
            source.setResult(result);
        }
    }

    /**
     * Used for the failure path; onSaved must not be called on instances built here.
     */
    public SearchAgentSaveCallback(DeliveryQueue target, CompletionSource listener, boolean pushEnabled, Payload callback) {
        this.target = target;
        this.listener = listener;
        this.pushEnabled = pushEnabled;
        this.callback = callback;
    }
}
