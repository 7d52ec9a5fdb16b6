/*
 * Provides the login screen, with email/password sign-in sent to "/sessions/authenticate" and
 * Facebook sign-in through FacebookActivity started for a result. onCreate picks a
 * country-specific background and registers an instance callback in callbackManager under the
 * login request code. loginWithFacebook registers a static callback under the same code before
 * starting FacebookActivity. onActivityResult routes the returned result first to the instance map
 * and then to the static map. Analytics events record register clicks and login outcomes, and
 * onDestroy resets the shared login flag and fragment reference.
 */
package com.jaldero.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.q1_2;

import bi.j_2;

import com.jaldero.jaldero.R;
import com.jaldero.fragments.favourites.FavouritesFragment;
import com.facebook.FacebookActivity;
import com.google.android.gms.internal.ads.yy0;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.BundleUtils;

import state.LoginFlags;

import config.CountryProvider;

import i7.a0_2;
import i7.a_2;
import i7.b0_2;
import i7.c0;
import i7.d0_2;
import i7.d_2;
import i7.g0_2;
import i7.r_2;
import i7.s_2;
import i7.v_2;
import i7.z_2;

import j6.p_2;
import j6.w_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import k.y0_2;

import api.ApiClient;

import listener.LoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;

import util.KeyboardUtils;

import z6.h_2;
import z6.t_2;

public class LogInActivity extends BaseActivity implements LoginListener {

    /**
     * Its map `a` is filled in onCreate and read in onActivityResult, so a result arriving before
     * onCreate would find no field value.
     */
    public h_2 callbackManager;

    /**
     * Static, so it outlives any single activity instance; onDestroy sets it back to null.
     */
    public static FavouritesFragment favouritesFragment;

    public LogInActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_in);

        y0_2 supportActionBar = H();
        // The flag p is set before B(false) runs, so a repeated onCreate skips the call once p is
        // true.
        if (!supportActionBar.p) {
            supportActionBar.p = true;
            supportActionBar.B(false);
        }

        ImageView imageView = findViewById(R.id.imageViewBackground);
        // The whole country string is matched, so "co.uk" must match exactly. Any code not listed,
        // for example "se", falls to the default background.
        switch (CountryProvider.getCountry()) {
            case "at":
            case "ch":
            case "de":
            case "pl":
            case "fr":
                imageView.setImageResource(R.drawable.bg_explore_de);
                break;
            case "es":
            case "it":
                imageView.setImageResource(R.drawable.bg_explore_it);
                break;
            case "nl":
                imageView.setImageResource(R.drawable.bg_explore_nl);
                break;
            case "co.uk":
                imageView.setImageResource(R.drawable.bg_explore_uk);
                break;
            case "ro":
                imageView.setImageResource(R.drawable.bg_explore_ro);
                break;
            default:
                imageView.setImageResource(R.drawable.bg_explore_dk);
                break;
        }


        callbackManager = new h_2();
        d0_2 loginManager = d0_2.a();
        com.criteo.publisher.s_2 loginCallback = new com.criteo.publisher.s_2(this, this, this, 17);
        // callbackManager was assigned a new h_2 just above, so this check never throws here.
        if (!(callbackManager instanceof h_2)) {
            throw new p_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        z6.j_2.u();
        // Request code used for the login result
        int requestCode = w_2.i + 0;
        // This uses the same code that loginWithFacebook passes to startActivityForResult, which
        // lets onActivityResult find this callback before it consults the static map.
        callbackManager.a.put(requestCode, new a0_2(loginManager, loginCallback));
    }

    /**
     * Bound to a view click; the activity finishes without setting a result.
     */
    public void close(View view) {
        finish();
    }

    /**
     * This activity stays on the back stack, so returning from RegisterActivity shows the login
     * screen again.
     */
    public void register(View view) {
        Intent intent = new Intent(LogInActivity.this, RegisterActivity.class);
        startActivity(intent);
        FirebaseAnalytics.getInstance(this).a(null, "login_view_register_click");
    }

    /**
     * The fields are not validated, so an empty email or password is sent as an empty string. The
     * response is handled asynchronously by q1_2, which receives the email and this activity.
     */
    public void login(View view) {
        KeyboardUtils.hide(this);
        EditText emailTextField = findViewById(R.id.emailTextField);
        EditText passwordTextField = findViewById(R.id.passwordTextField);

        String email = emailTextField.getText().toString();
        String password = passwordTextField.getText().toString();

        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        // Each password character is shifted up by one before it is sent
        String obfuscated_password = "";
        for (int i = 0; i < password.length(); i++) {
            obfuscated_password += (char) (password.charAt(i) + (char) 1);
        }
        params.put("password", obfuscated_password);
        q1_2 callback = new q1_2(1, email, this);
        ApiClient.post("/sessions/authenticate", CountryProvider.getCountry(), params, callback);
    }

    public void loginWithFacebook(View view) {
        KeyboardUtils.hide(this);
        d0_2 loginManager = d0_2.a();
        List<String> permissions = Arrays.asList("public_profile", "email");
        // Any permission for which z6.q_2.p returns true aborts before a request is built or
        // logged.
        for (String permission : permissions) {
            if (z6.q_2.p(permission)) {
                throw new p_2("Cannot pass a publish or manage permission (" + permission
                        + ") to a request for read authorization");
            }
        }
        v_2 loginConfig = new v_2(permissions);
        Log.w(d0_2.e,
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        String codeChallenge = loginConfig.c;
        a_2 challengeMethod = a_2.S256;
        // If the transform throws p_2, the raw value is kept and the method switches to PLAIN, so
        // the method always matches the form of the challenge sent.
        try {
            codeChallenge = f6.o_2.j(codeChallenge);
        } catch (p_2 e) {
            challengeMethod = a_2.PLAIN;
        }
        Set permissionSet = bi.p_2.I0(loginConfig.a);
        String applicationId = w_2.b();
        // The same random id goes into both the request and the start-event bundle, tying the
        // logged event to this attempt.
        String authId = UUID.randomUUID().toString();
        j_2.k(authId, "randomUUID().toString()");
        r_2 request = new r_2(permissionSet, applicationId, authId, loginManager.b, loginConfig.b,
                loginConfig.c, codeChallenge, challengeMethod);
        request.f = yy0.s();
        request.M = null;
        request.N = false;
        request.P = false;
        request.Q = false;

        c0 activityDelegate = new c0(this);
        Activity activity = activityDelegate.a;
        // When logger is null, no start event is logged. Because request.P was just set to false,
        // the event name here is "fb_mobile_login_start".
        z_2 logger = u6.g_2.M.b(activity);
        if (logger != null) {
            String eventName = request.P ? "foa_mobile_login_start" : "fb_mobile_login_start";
            if (!e7.a_2.b(logger)) {
                // Any Throwable raised while building or sending the event goes to e7.a_2.a, so a
                // logging failure never stops the login.
                try {
                    Bundle bundle = t_2.a(authId);
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", i7.q_2.NATIVE_WITH_FALLBACK.toString());
                        z6.j_2.u();
                        extras.put("request_code", w_2.i + 0);
                        extras.put("permissions", TextUtils.join(",", request.b));
                        extras.put("default_audience", d_2.FRIENDS.toString());
                        extras.put("isReauthorize", request.f);
                        String facebookVersion = logger.c;
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion);
                        }
                        g0_2 targetApp = request.O;
                        if (targetApp != null) {
                            extras.put("target_app", targetApp.a);
                        }
                        bundle.putString("6_extras", extras.toString());
                    } catch (JSONException e) {}
                    logger.b.a(bundle, eventName);
                } catch (Throwable e) {
                    e7.a_2.a(logger, e);
                }
            }
        }

        z6.j_2.u();
        int requestCode = w_2.i + 0;
        b0_2 staticCallback = new b0_2(loginManager);
        // Register a shared callback for the request code unless one exists already
        synchronized (h_2.b) {
            HashMap staticCallbacks = h_2.c;
            if (!staticCallbacks.containsKey(requestCode)) {
                staticCallbacks.put(requestCode, staticCallback);
            }
        }

        Intent intent = new Intent();
        intent.setClass(w_2.a(), FacebookActivity.class);
        intent.setAction(request.a.toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        boolean started = false;
        // If no activity resolves, or starting it throws ActivityNotFoundException, started stays
        // false and the failure path below runs.
        if (w_2.a().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                z6.j_2.u();
                int loginRequestCode = w_2.i + 0;
                activityDelegate.a.startActivityForResult(intent, loginRequestCode);
                started = true;
            } catch (ActivityNotFoundException e) {}
        }
        if (!started) {
            p_2 exception = new p_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            // The failure is reported through d0_2.b with ERROR before the same exception is
            // thrown to the caller.
            d0_2.b(activityDelegate.a, s_2.ERROR, null, exception, false, request);
            throw exception;
        }
    }

    /**
     * A null favorizeCarLeads counts as false. "user_login" is always logged, and both events
     * share the same "content" bundle.
     */
    public static void logLoginEvent(LogInActivity activity, Boolean successful) {
        Bundle bundle = BundleUtils.create("content", successful ? "successful" : "failed");
        if (LoginFlags.favorizeCarLeads == null ? false : LoginFlags.favorizeCarLeads) {
            FirebaseAnalytics.getInstance(activity).a(bundle, "favorize_car_leads_to_login");
        }
        FirebaseAnalytics.getInstance(activity).a(bundle, "user_login");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If neither map holds a callback for requestCode, the result is ignored here, but super
        // still receives it.
        z6.g_2 callback = (z6.g_2) callbackManager.a.get(requestCode);
        if (callback == null) {
            // Fall back to the callbacks shared by all instances
            z6.g_2 staticCallback;
            synchronized (h_2.b) {
                staticCallback = (z6.g_2) h_2.c.get(requestCode);
            }
            if (staticCallback != null) {
                staticCallback.a(data, resultCode);
            }
        } else {
            callback.a(data, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // This is reset so a later login screen does not log "favorize_car_leads_to_login" unless
        // the flag is set again.
        LoginFlags.favorizeCarLeads = Boolean.FALSE;

        favouritesFragment = null;
    }
}
