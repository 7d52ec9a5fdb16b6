/*
 * Handles the three buttons on the login screen, chosen by an int code. Codes 0 and the default
 * navigate to other destinations. Code 1 starts a Facebook login: it shows an overlay, builds a
 * LoginClient.Request with PKCE values, logs a start event, registers a result callback and
 * launches FacebookActivity for a result. The start event goes through the SDK's private logger,
 * reached by reflection in the helper methods below. A reflection failure there either disables
 * logging (getSession returns null) or is handed to CrashShieldHandler, so the login itself still
 * proceeds. If FacebookActivity cannot be resolved or started, the failure is logged as an ERROR
 * completion and a FacebookException is thrown out of onClick.
 */
package app.login.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginClient;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginTargetApp;
import com.facebook.login.PKCEUtil;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.appevents.InternalAppEventsLogger;

import kotlin.collections.CollectionsKt;

import com.jaldero.fragments.login.LoginFragment;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import app.util5.UiUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;


public final class LoginFragmentClickListener implements View.OnClickListener {
    /**
     * 0 is the first navigation, 1 is Facebook login, and every other value is the second
     * navigation.
     */
    public final int action;
    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Navigates with no arguments, using the nav controller of the NavHost that
                // contains this fragment.
                NavHostFragment.findNavController(loginFragment).navigate(2131296328, null);
                return;
            case 1:
                Fragment baseLoginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseLoginFragment, "this$0");
                // Covers the screen while the login runs. The matching removeOverlay is in
                // LoginFragmentRunnable's result handling.
                UiUtils.Companion.inflateOverlay(baseLoginFragment.requireActivity());
                // Requests read permissions only; the loop below rejects any publish or manage
                // permission before any request is built.
                List permissions = CollectionsKt.listOf(new String[]{"public_profile", "email"});
                LoginManager instance = LoginManager.getInstance();
                Collection collection = (Collection) permissions;
                for (String permission : (Collection<String>) collection) {
                    LoginManager.Companion loginUtil = LoginManager.Companion;
                    // With the fixed list above this never throws, but the check stays in force if
                    // the list is edited.
                    if (LoginManager.isPublishPermission(permission)) {
                        throw new FacebookException("Cannot pass a publish or manage permission (" + permission + ") to a request for read authorization");
                    }
                }
                FragmentActivity appContext = baseLoginFragment.requireActivity();
                // LoginConfiguration supplies the nonce and code verifier that go into the
                // request, so both have to come from this one object.
                LoginConfiguration permissionRequest = new LoginConfiguration(collection);
                // Starts as the raw verifier; it becomes the S256 challenge if hashing succeeds.
                String codeChallenge = permissionRequest.getCodeVerifier();
                CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
                try {
                    codeChallenge = PKCEUtil.generateCodeChallenge(codeChallenge, codeChallengeMethod);
                } catch (FacebookException exception) {
                    // If hashing fails, codeChallenge still holds the unhashed verifier, and PLAIN
                    // tells the server to compare the two directly.
                    codeChallengeMethod = CodeChallengeMethod.PLAIN;
                }
                // The argument order matters: behaviour, permission set, audience, auth type, app
                // ID, a random UUID used as the auth ID, target app, nonce, verifier, challenge
                // and method.
                LoginClient.Request authRequest = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, CollectionsKt.toSet((Iterable) permissionRequest.getPermissions()), DefaultAudience.FRIENDS, "rerequest", FacebookSdk.getApplicationId(), UUID.randomUUID().toString(), LoginTargetApp.FACEBOOK, permissionRequest.getNonce(), permissionRequest.getCodeVerifier(), codeChallenge, codeChallengeMethod);
                // Marks the request as a re-request only when an access token is already active.
                authRequest.setRerequest(AccessToken.isCurrentAccessTokenActive());
                authRequest.setMessengerPageId(null);
                authRequest.setResetMessengerState(false);
                authRequest.setFamilyLogin(false);
                authRequest.setShouldSkipAccountDeduplication(false);
                // Null when the SDK's private logger holder cannot be reached by reflection; event
                // logging is then skipped and the login goes on.
                LoginLogger session = getSession(appContext);
                if (session != null) {
                    // isFamilyLogin was just set to false, so the name chosen here is the standard
                    // one.
                    String eventName = authRequest.isFamilyLogin() ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    // Skips logging if CrashShieldHandler has already marked this logger as
                    // crashing.
                    if (!CrashShieldHandler.isObjectCrashing(session)) {
                        // any failure while building or sending the start event goes to the guard
                        try {
                            // Reflection errors from here to the send are Throwables, so they
                            // reach the outer catch instead of escaping onClick.
                            ScheduledExecutorService executor = getExecutor();
                            // The bundle is keyed by the request's auth ID, the same value passed
                            // to FacebookActivity, so the start event can be matched to its
                            // result.
                            Bundle eventBundle = newLoggingBundle(authRequest.getAuthId());
                            try {
                                JSONObject extras = new JSONObject();
                                extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                // The same Login offset is used below to start the activity, so
                                // the logged request code matches the real one.
                                extras.put("request_code", CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
                                extras.put("permissions", TextUtils.join(",", (Iterable) authRequest.getPermissions()));
                                extras.put("default_audience", DefaultAudience.FRIENDS.toString());
                                extras.put("isReauthorize", authRequest.isRerequest());
                                // The key is left out when the logger has no version recorded.
                                String facebookVersion = getFacebookVersion(session);
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion);
                                }
                                LoginTargetApp targetApp = LoginTargetApp.FACEBOOK;
                                if (targetApp != null) {
                                    targetApp.getClass();
                                    extras.put("target_app", "facebook");
                                }
                                // The extras are stored as one JSON string. A JSONException skips
                                // only the extras; the event at the next step is still sent.
                                eventBundle.putString("6_extras", extras.toString());
                            } catch (JSONException ignored) {
                            }
                            // Sent through the logger's internal app events logger with no value
                            // to sum, only the bundle.
                            getEventLogger(session).logEventImplicitly(eventName, null, eventBundle);
                        } catch (Throwable error) {
                            // Sent to the crash shield so a logging failure never stops the login
                            // from launching.
                            CrashShieldHandler.handleThrowable(error, session);
                        }
                    }
                }
                CallbackManagerImpl.RequestCodeOffset requestCode = CallbackManagerImpl.RequestCodeOffset.Login;
                // This one request code is used both to register the callback and to start the
                // activity.
                int code = requestCode.toRequestCode();
                // Forwards whatever result arrives for the Login code to
                // LoginManager.onActivityResult.
                CallbackManagerImpl.Callback loginCallbackHolder = (resultCode, data) -> instance.onActivityResult(resultCode, data);
                // Registered before the activity starts so the callback is in place when the
                // result comes back.
                CallbackManagerImpl.registerStaticCallback(code, loginCallbackHolder);
                Intent intent = new Intent();
                // Built with the application context, so the intent does not depend on the
                // fragment's activity.
                intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
                // FacebookActivity reads the requested behaviour from the action string.
                intent.setAction(authRequest.getLoginBehavior().toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", authRequest);
                // The request is wrapped in its own bundle under the extra name FacebookActivity
                // looks up.
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                // resolveActivity returns null when FacebookActivity is not declared; that case
                // skips straight to the failure path.
                if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        // Started from the fragment, so the result is delivered to the fragment's
                        // onActivityResult with this request code.
                        baseLoginFragment.startActivityForResult(intent, requestCode.toRequestCode());
                        return;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Reached when the activity did not resolve or threw ActivityNotFoundException.
                FacebookException sdkException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                // Logs the attempt as finished with ERROR before throwing; wasLoginActivityTried
                // is false because nothing was launched.
                logEvent(instance, appContext, LoginClient.Result.Code.ERROR, null, sdkException, false, authRequest);
                // The overlay shown above is not removed on this path before the exception leaves
                // onClick.
                throw sdkException;
            default:
                LoginFragment loginFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment2, "this$0");
                // The default branch covers every code other than 0 and 1.
                NavHostFragment.findNavController(loginFragment2).navigate(2131296327, null);
                return;
        }
    }

    /** The login's event logger (LoginManager's private logger holder). */
    private static LoginLogger getSession(Context context) {
        try {
            // The nested holder class and its getLogger method are looked up by name, so any
            // renaming in the SDK lands in the catch.
            Class holder = Class.forName("com.facebook.login.LoginManager$LoginLoggerHolder");
            Object instance = holder.getField("INSTANCE").get(null);
            return (LoginLogger) holder.getMethod("getLogger", Context.class).invoke(instance, context);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown inside getLogger, gives null,
            // and the caller then skips logging.
            return null;
        }
    }

    /** The logger's worker (LoginLogger.worker, private). */
    private static ScheduledExecutorService getExecutor() throws ReflectiveOperationException {
        // A static field, so it is read with a null receiver.
        Field field = LoginLogger.class.getDeclaredField("worker");
        // Required because the field is private; without it get throws IllegalAccessException.
        field.setAccessible(true);
        return (ScheduledExecutorService) field.get(null);
    }

    /** The installed Facebook app's version the logger found (LoginLogger.facebookVersion, private). */
    private static String getFacebookVersion(LoginLogger session) throws ReflectiveOperationException {
        // An instance field, so it is read from the given logger.
        Field field = LoginLogger.class.getDeclaredField("facebookVersion");
        field.setAccessible(true);
        return (String) field.get(session);
    }

    /** The logger's app events logger (LoginLogger.logger, private). */
    private static InternalAppEventsLogger getEventLogger(LoginLogger session) throws ReflectiveOperationException {
        // Instance field read from the given session; the caller sends the start event through it.
        Field field = LoginLogger.class.getDeclaredField("logger");
        field.setAccessible(true);
        return (InternalAppEventsLogger) field.get(session);
    }

    /** The start event's parameters (LoginLogger's newAuthorizationLoggingBundle, private). */
    private static Bundle newLoggingBundle(String authId) throws ReflectiveOperationException {
        // Looked up on the Companion object's runtime class and invoked on that same object.
        Method method = LoginLogger.Companion.getClass().getDeclaredMethod("newAuthorizationLoggingBundle", String.class);
        method.setAccessible(true);
        return (Bundle) method.invoke(LoginLogger.Companion, authId);
    }

    /** Logs the login's end (LoginManager.logCompleteLogin, private). */
    private static void logEvent(LoginManager manager, Context context, LoginClient.Result.Code code, Map loggingExtras, Exception exception, boolean wasLoginActivityTried, LoginClient.Request request) {
        // Failures are swallowed so the caller's own FacebookException is still thrown afterwards.
        try {
            Method method = LoginManager.class.getDeclaredMethod("logCompleteLogin", Context.class, LoginClient.Result.Code.class, Map.class, Exception.class, boolean.class, LoginClient.Request.class);
            method.setAccessible(true);
            // The boolean is autoboxed for invoke, and the lookup above uses the primitive
            // boolean.class so the signatures match.
            method.invoke(manager, context, code, loggingExtras, exception, wasLoginActivityTried, request);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
