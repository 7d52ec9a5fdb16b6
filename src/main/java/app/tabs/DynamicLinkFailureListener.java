/*
 * Reports a failed Google Play services task to Firebase Analytics, with one listener class
 * serving two call sites chosen by the type code given at construction. Both branches build the
 * same bundle from the exception. Type 2 logs that bundle under the dynamic-link failure event and
 * also writes a warning to logcat. Every other type logs it under the other event name, without a
 * logcat line.
 */
package app.tabs;

import android.os.Bundle;
import android.util.Log;

import com.jaldero.activity.MainTabActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.tasks.OnFailureListener;

public final class DynamicLinkFailureListener implements OnFailureListener {
    public final MainTabActivity activity;
    /**
     * Selects the event: 2 for the dynamic-link failure path, any other value for the default
     * branch.
     */
    public final int type;

    public DynamicLinkFailureListener(MainTabActivity mainTabActivity, int i) {
        this.type = i;
        this.activity = mainTabActivity;
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.type) {
            case 2: {
                MainTabActivity mainTabActivity = this.activity;
                Bundle bundle = new Bundle();
                bundle.putString("content", e.getLocalizedMessage());
                Throwable cause = e.getCause();
                String string;
                // The assignment inside the condition runs only when a cause exists; a missing
                // cause, or a null string from it, stores "none" under item_id.
                if (cause == null || (string = cause.toString()) == null) {
                    string = "none";
                }
                bundle.putString("item_id", string);
                FirebaseAnalytics.getInstance(mainTabActivity).logEvent("open_dynamic_link_failed", bundle);
                Log.w("s", "getDynamicLink:onFailure", e);
                break;
            }
            default: {
                MainTabActivity mainTabActivity = this.activity;
                Bundle bundle = new Bundle();
                bundle.putString("content", e.getLocalizedMessage());
                Throwable cause = e.getCause();
                String string;
                if (cause == null || (string = cause.toString()) == null) {
                    string = "none";
                }
                bundle.putString("item_id", string);
                FirebaseAnalytics.getInstance(mainTabActivity).logEvent("gms_app_link_success", bundle);
                break;
            }
        }
    }
}
