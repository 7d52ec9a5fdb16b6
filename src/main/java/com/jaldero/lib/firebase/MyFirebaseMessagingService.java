/*
 * Turns every incoming Firebase message into a local broadcast with the
 * didReceiveSearchAgentNotification action; the message contents are ignored, so receivers learn
 * only that something arrived.
 */
package com.jaldero.lib.firebase;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.searchAgents.SearchAgentsManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intent intent = new Intent(SearchAgentsManager.didReceiveSearchAgentNotification);
        LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);
    }
}
