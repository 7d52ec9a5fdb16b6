/*
 * Dialog click listener that reads the url string from a JSON object and opens it with an
 * ACTION_VIEW intent, so the system chooses which app handles it.
 */
package app.search;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public final class ViewUrlClickListener implements DialogInterface.OnClickListener {
    public final JSONObject json;
    public final ContextWrapper context;

    public ViewUrlClickListener(JSONObject json, ContextWrapper context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // getString throws if the url key is missing. That, and any failure to start the
            // activity, is caught below and ignored, so the click then does nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.json.getString("url")));
            this.context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
