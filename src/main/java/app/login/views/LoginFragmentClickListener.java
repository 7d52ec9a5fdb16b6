package app.login.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import auth.Audience;
import auth.AuthRequest;
import auth.CodeChallengeMethod;
import auth.LoggingLevel;
import auth.LoginCallbackHolder;
import auth.LoginManager;
import auth.LoginUtil;
import auth.SessionInfo;
import auth.TargetApp;

import callbacks.CallbackRegistry;
import callbacks.RegistryLock;
import callbacks.RequestCode;

import collections.CollectionUtils;
import collections.ListUtils;

import com.jaldero.fragments.login.LoginFragment;
import com.criteo.publisher.p_2;
import com.facebook.FacebookActivity;

import crypto.PkceUtil;

import fragment.AppContext;
import fragment.BaseLoginFragment;

import guard.ErrorGuard;

import helpers.ViewHelper;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import navigation.NavigationHelper;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.Equality;

import sdk.SdkContext;
import sdk.SdkDefaults;
import sdk.SdkException;

import billing.SelectedCarHolder;

import text.StringFormatter;

public final class LoginFragmentClickListener implements View.OnClickListener {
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
                Equality.checkNotNullParam(loginFragment, "this$0");
                NavigationHelper.navController(loginFragment).navigate(2131296328, null);
                return;
            case 1:
                BaseLoginFragment baseLoginFragment = this.fragment;
                Equality.checkNotNullParam(baseLoginFragment, "this$0");
                ViewHelper.showProgress(baseLoginFragment.requireActivity());
                List permissions = ListUtils.listOf(new String[]{"public_profile", "email"});
                LoginManager instance = LoginManager.helper.getInstance();
                Collection collection = (Collection) permissions;
                for (String permission : (Collection<String>) collection) {
                    LoginUtil loginUtil = LoginManager.helper;
                    if (LoginUtil.isPublishPermission(permission)) {
                        throw new SdkException(StringFormatter.concat("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization"));
                    }
                }
                AppContext appContext = baseLoginFragment.getAppContext();
                p_2 permissionRequest = new p_2(collection);
                String codeChallenge = (String) permissionRequest.c;
                CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
                try {
                    codeChallenge = PkceUtil.challenge(codeChallenge);
                } catch (SdkException exception) {
                    codeChallengeMethod = CodeChallengeMethod.PLAIN;
                }
                AuthRequest authRequest = new AuthRequest(CollectionUtils.toSet((Iterable) permissionRequest.b), SdkContext.getAppId(), UUID.randomUUID().toString(), (String) permissionRequest.d, (String) permissionRequest.c, codeChallenge, codeChallengeMethod);
                Date date = SdkDefaults.defaultDate;
                authRequest.reauthorize = SelectedCarHolder.isSessionActive();
                authRequest.responseTypeOverride = null;
                authRequest.rerequest = false;
                authRequest.foaLogin = false;
                authRequest.dataAccessOnly = false;
                SessionInfo session = LoginUtil.Session.getSession(appContext);
                if (session != null) {
                    String eventName = authRequest.foaLogin ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    if (!ErrorGuard.isBlocked(session)) {
                        // any failure while building or sending the start event goes to the guard
                        try {
                            ScheduledExecutorService executor = SessionInfo.executor;
                            Bundle eventBundle = LoginUtil.newLoggingBundle(authRequest.authId);
                            try {
                                JSONObject extras = new JSONObject();
                                extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                extras.put("request_code", RequestCode.Login.getCode());
                                extras.put("permissions", TextUtils.join(",", (Iterable) authRequest.permissions));
                                extras.put("default_audience", Audience.FRIENDS.toString());
                                extras.put("isReauthorize", authRequest.reauthorize);
                                String facebookVersion = session.facebookVersion;
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion);
                                }
                                TargetApp targetApp = TargetApp.FACEBOOK;
                                if (targetApp != null) {
                                    targetApp.getClass();
                                    extras.put("target_app", "facebook");
                                }
                                eventBundle.putString("6_extras", extras.toString());
                            } catch (JSONException ignored) {
                            }
                            session.eventLogger.logEvent(eventName, eventBundle);
                        } catch (Throwable error) {
                            ErrorGuard.handle(session, error);
                        }
                    }
                }
                RegistryLock registryLock = CallbackRegistry.lock;
                RequestCode requestCode = RequestCode.Login;
                int code = requestCode.getCode();
                LoginCallbackHolder loginCallbackHolder = new LoginCallbackHolder(instance);
                synchronized (registryLock) {
                    HashMap hashMap = CallbackRegistry.callbacks;
                    if (!hashMap.containsKey(code)) {
                        hashMap.put(code, loginCallbackHolder);
                    }
                }
                Intent intent = new Intent();
                intent.setClass(SdkContext.getContext(), FacebookActivity.class);
                intent.setAction(authRequest.requestAction.toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", authRequest);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                if (SdkContext.getContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        baseLoginFragment.startActivityForResult(intent, requestCode.getCode());
                        return;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                SdkException sdkException = new SdkException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                LoginManager.logEvent(appContext, LoggingLevel.ERROR, null, sdkException, false, authRequest);
                throw sdkException;
            default:
                LoginFragment loginFragment2 = this.fragment;
                Equality.checkNotNullParam(loginFragment2, "this$0");
                NavigationHelper.navController(loginFragment2).navigate(2131296327, null);
                return;
        }
    }
}
