/*
 * Starts a silent privacy-data refresh each time the observed lifecycle reaches ON_START, skipping
 * it when PrivacyState is not ready or an update is already running. ON_STOP does nothing.
 */
package com.selmemex.mobilesdk;

import common.SilentUpdateTask;
import common.PrivacyState;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import bi.j_2;

import pg.c0;

import logging.LogUtils;

import yi.o_2;

/**
 * Observer that refreshes the privacy data when the app comes to the foreground.
 */
public final class LRBackgroundObserver implements LifecycleObserver {

    /**
     * Updates the data silently, unless not ready yet or already updating.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {

        PrivacyState privacyState = PrivacyState.INSTANCE;
        // Both flags are static fields of PrivacyState, so the observer holds no state of its own.
        if (!PrivacyState.isReady) return;
        if (PrivacyState.isUpdating) return;

        LogUtils.info(privacyState, "Updating data silently...");
        j_2.D(c0.a(o_2.a), null,
            0, new SilentUpdateTask(null), 3);
    }

    /**
     * This handler is empty, so going to the background neither cancels nor pauses an update
     * already started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
    }
}
