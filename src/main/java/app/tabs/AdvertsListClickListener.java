/*
 * Dialog button handler that, whichever button was pressed, opens AdvertsListActivity from the
 * given AdvertActivity and then runs the supplied callback.
 */
package app.tabs;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.AdvertsListActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdvertsListClickListener implements DialogInterface.OnClickListener {

    public final AdvertActivity activity;
    public final Lambda callback;

    public AdvertsListClickListener(AdvertActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = (Lambda) callback;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultCode = AdvertActivity.DEFAULT_CODE;
        AdvertActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Lambda callback = this.callback;
        // The intent uses activity.hostActivity as its context but is started through activity
        // itself; the callback runs only after startActivity returns.
        Intent intent = new Intent(activity.hostActivity, AdvertsListActivity.class);
        activity.startActivity(intent);
        ((Function0) callback).invoke();
    }
}
