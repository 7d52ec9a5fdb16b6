/*
 * Serves two unrelated roles, chosen by constructor. As a Firebase in-app messaging display, it
 * hands each message to a DisplayController owner. As a postcode response handler, it refills a
 * PostcodeLocator's list from JSON and passes the names to a callback. owner and callback are cast
 * to the types each role expects, so calling a method meant for the other role throws
 * ClassCastException.
 */
package app.solnovio.ui;

import app.filter.SearchCriteria;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import controller.DisplayController;

public final class InAppMessageHandler implements FirebaseInAppMessagingDisplay {
    public final Object owner;
    public final Object callback;

    /**
     * This constructor serves the display role. displayMessage casts obj to DisplayController and
     * callback to the Activity it passes to show.
     */
    public InAppMessageHandler(Object obj, Object callback) {
        this.owner = obj;
        this.callback = callback;
    }

    /**
     * Replaces the locator's list: it is cleared, then refilled with one SearchCriteria per JSON
     * object. A three-item array gives three entries and three names in the same order; an empty
     * array passes an empty list. A non-object element throws JSONException before the callback
     * runs, leaving the list only partly filled.
     */
    public void onPostcodesLoaded(JSONArray response) throws JSONException {
        PostcodeLocator locator = (PostcodeLocator) this.owner;
        Intrinsics.checkNotNullParameter(locator, "this$0");
        Lambda onLoaded = (Lambda) this.callback;
        ArrayList postcodes = locator.adverts;
        postcodes.clear();
        int length = response.length();
        for (int index = 0; index < length; index++) {
            JSONObject postcodeJson = response.getJSONObject(index);
            postcodes.add(new SearchCriteria(postcodeJson));
        }
        ArrayList names = new ArrayList<>();
        Iterator iterator = postcodes.iterator();
        while (iterator.hasNext()) {
            CollectionsKt.addAll(names, CollectionsKt.listOf(new String[]{((SearchCriteria) iterator.next()).getName()}));
        }
        ((Function1) onLoaded).invoke(names);
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks displayCallbacks) {
        DisplayController controller = (DisplayController) this.owner;
        // Only one message is handled at a time. A trigger that arrives while one is pending is
        // dropped, and its displayCallbacks are never used.
        if (controller.pendingMessage != null) {
            Log.d("FIAM.Display", "Active FIAM exists. Skipping trigger");
            return;
        }
        // Calling getClass() throws if lock is null, before any controller state is changed.
        controller.lock.getClass();
        controller.pendingMessage = inAppMessage;
        controller.pendingCallbacks = displayCallbacks;
        controller.show((Activity) this.callback);
    }

    /**
     * This constructor serves the postcode role and is used by lookupPostcode.
     */
    public InAppMessageHandler(PostcodeLocator locator, Function1 callback) {
        this.owner = locator;
        this.callback = (Lambda) callback;
    }
}
