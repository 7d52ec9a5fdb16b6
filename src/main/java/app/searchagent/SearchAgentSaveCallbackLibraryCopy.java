/*
 * The failure path of SearchAgentSaveCallback: Firebase messaging's delivery internals (its
 * queue, completion source and payload), as R8 merged them into the app class. Nothing in the
 * app builds this form. Kept out of the build (README, "Left out of the build").
 */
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
 * Completes a CompletionSource when a save fails. An exception fails the task. Otherwise the
 * stored Payload is delivered, and when pushEnabled is set, a worker is first started on the queue
 * and awaited.
 */
public final class SearchAgentSaveCallbackLibraryCopy implements SaveCallback {
    /**
     * When true, a null exception starts a TaskRunner thread and blocks the caller for up to two
     * seconds before completing.
     */
    public final boolean pushEnabled;
	/**
	 * These fields are typed Object and cast in onFailure. The constructor only ever stores a
	 * DeliveryQueue, a CompletionSource and a Payload in them, so those casts hold.
	 */
	public final Object target;
	public final Object listener;
	public final Object callback;

    @Override
    public void onFailure(Exception e) {
        DeliveryQueue owner = (DeliveryQueue) target;
        CompletionSource source = (CompletionSource) listener;
        // A non-null exception fails the task. Otherwise it completes with the payload, after the
        // optional wait.
        if (e != null) {
            // On this branch no worker thread is started and no payload is delivered.
            source.setException(e);
        } else {
            if (this.pushEnabled) {
                // waits up to two seconds for the worker thread, keeping any interrupt
                CountDownLatch callback = new CountDownLatch(1);
                // The TaskRunner runs on its own thread so that this thread can wait on the latch.
                // The local latch shadows the callback field only inside this if block.
                new Thread(new TaskRunner(owner, 1, callback)).start();
                TimeUnit unit = TimeUnit.SECONDS;
                ExecutorService executorService = ExecutorHolder.executor;
                // This flag outlives the loop so the finally block can see whether any wait was
                // cut short.
                boolean isElapsed = false;
                try {
                    // After an interrupt, the next wait covers only the time left to the
                    // two-second deadline. For example, interrupted at 0.5 s, it waits 1.5 s more.
                    long timeouts = unit.toNanos(2L);
                    long waitNs = timeouts;
                    // The deadline is fixed once, so repeated interrupts never stretch the total
                    // wait past two seconds.
                    long deadlineNs = System.nanoTime() + waitNs;
                    while (true) {
                        try {
                            // Returns on count-down or timeout alike, so the result is delivered
                            // either way.
                            callback.await(waitNs, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException e2) {
                            // Once the deadline has passed, this is zero or below, so the next
                            // await returns at once and the loop ends.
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
            // Here callback is the Payload field again, because the latch of the same name went
            // out of scope. A null field is cast and passed on unchanged.
            source.setResult(result);
        }
    }

    /**
     * Used for the failure path; onSaved must not be called on instances built here.
     */
    public SearchAgentSaveCallbackLibraryCopy(DeliveryQueue target, CompletionSource listener, boolean pushEnabled, Payload callback) {
        // The arguments are stored without checks. A null listener makes onFailure throw
        // NullPointerException when it completes the task.
        this.target = target;
        this.listener = listener;
        this.pushEnabled = pushEnabled;
        this.callback = callback;
    }
}
