/*
 * ResultTask's kind 8: Huawei App Linking reading its link data from an intent (the SDK is not
 * served; only its EvreToService internals, out of the build, start this kind). Moved here
 * unchanged; kept out of the build (README, "Left out of the build").
 */
package app.link;

import android.content.Intent;

import evreto.ResolvedLink;

import org.json.JSONObject;

/**
 * Holds the value a call works on in payload; call picks its work by kind, and only kind 8 does
 * anything.
 */
final class ResultTaskLibraryCopy {
    Object payload;

    /**
     * Kind 8 reads one string extra from the payload intent and parses it as JSON into a
     * ResolvedLink; every other kind returns null without touching payload.
     */
    Object call(int kind) throws Exception {
        switch (kind) {
            case 8:
                // Kind 8 needs payload set to an Intent first: a null payload throws
                // NullPointerException on the next line, and any other type throws
                // ClassCastException here.
                Intent intent = (Intent) this.payload;
                String stringExtra = intent.getStringExtra("com.huawei.agc.links.AGC_LINK_DATA");
                // An intent without link data gives null, not an exception; a malformed JSON
                // string throws JSONException.
                if (stringExtra != null) {
                    JSONObject jSONObject = new JSONObject(stringExtra);
                    // Missing fields fall back to an empty deep link and a click time of 0.
                    return new ResolvedLink(jSONObject.optString("deepLink"), jSONObject.optLong("clickTimestamp", 0L));
                }
                return null;
            default:
                return null;
        }
    }
}
