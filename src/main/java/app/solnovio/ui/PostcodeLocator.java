package app.solnovio.ui;

import runtime.Equality;
import runtime.ObjectRef;

import registrations.ListenerRegistration;

import android.app.Activity;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.jaldero.lib.AppDelegate;
import com.criteo.publisher.AdsManager;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

import function.UnaryFunction;

import registration.ListenerKey;
import registration.RegistrationCall;
import registration.RegistrationManager;
import registration.RegistrationTask;
import registration.ManagerMessage;

import java.util.ArrayList;
import java.util.HashMap;

import tasks.ExecutorHolder;
import tasks.TaskResult;
import tasks.ResultSource;

import updates.LocationUpdateCallback;
import priority.PriorityCheck;
import network.ApiClient;
import handlers.JsonResponseHandler;
import executors.CallbackExecutor;
import executors.CallbackExecutors;
import messaging.ListenerRegistrationImpl;
import holders.ListenerHolder;
import calls.RequestBuilder;
import api.Dispatcher;
import listeners.ActionListener;
import adapters.FunctionAdapter;
import callbacks.CompletionListeners;
import app.search.RequestCallback;
import setup.RegistrationBuilder;
import client.BaseApi;
import client.Options;
import client.Scheduler;
import client.Schedulers;
import features.FeatureSet;
import permissions.ActivityHelper;
import content.ContextHelper;
import location.GoogleApiImpl;
import base.PermissionHelper;

/**
 * Looks up postcodes from the device location or a text query and keeps the parsed results in
 * adverts.
 */
public final class PostcodeLocator extends PermissionHelper {
    public final Activity activity;
    public final AdsManager adsManager;
    public final ArrayList adverts;
    public final Geocoder geocoder;
    /**
     * Requested together whenever fine location permission is missing.
     */
    public final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET"};

    public PostcodeLocator(Activity context, AdsManager manager) {
        Equality.checkNotNullParameter(context, "context");
        this.activity = context;
        this.adsManager = manager;
        this.geocoder = new Geocoder(context);
        this.adverts = new ArrayList();
    }

    /**
     * Releases the update listener registered by requestLocation; both use
     * LocationUpdateCallback's simple name as the listener key, so the names must match.
     */
    public static final void releaseLocationListener(PostcodeLocator postcodeLocator) {
        AppDelegate appDelegate = AppDelegate.instance;
        Scheduler scheduler = Schedulers.DEFAULT;
        Options options = Options.DEFAULT;
        Dispatcher dispatcher = GoogleApiImpl.EXECUTOR;
        BaseApi googleApiImpl = new GoogleApiImpl(appDelegate, dispatcher, scheduler, options);
        String simpleName = LocationUpdateCallback.class.getSimpleName();
        Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
        googleApiImpl.releaseListener(new ListenerKey(simpleName), 2418)
                .addOnCompleteListener(CallbackExecutors.DEFAULT, CompletionListeners.DEFAULT);
    }

    /**
     * Without fine location permission this only requests permissions (request code 1) and
     * returns; the caller must retry after the grant.
     */
    public final void requestLocation(UnaryFunction callback, boolean finishOnSuccess) {
        ObjectRef result = new ObjectRef();
        if (ContextHelper.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            String[] stringArray = this.locationPermissions;
            ActivityHelper.requestPermissions(activity, stringArray, 1);
        } else {
            // Repeats the check made just above, so this branch only runs when permission is
            // granted.
            int permission = ContextHelper.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
            Scheduler scheduler = Schedulers.DEFAULT;
            if (permission != 0) {
                String[] stringArray = this.locationPermissions;
                ActivityHelper.requestPermissions(activity, stringArray, 1);
            } else {
                AppDelegate appDelegate = AppDelegate.instance;
                Options options = Options.DEFAULT;
                Dispatcher dispatcher = GoogleApiImpl.EXECUTOR;
                GoogleApiImpl googleApiImpl = new GoogleApiImpl(appDelegate, dispatcher, scheduler, options);
                // High accuracy request: 10 s interval, 2 s fastest interval.
                LocationRequest locationRequest = new LocationRequest();
                PriorityCheck.validate(100);
                locationRequest.priority = 100;
                long interval = (long) 10000.0;
                Preconditions.checkCondition("intervalMillis must be greater than or equal to 0", interval >= 0L);
                long previousFastest = locationRequest.fastestInterval;
                long previousInterval = locationRequest.interval;
                // Moves fastest interval and max wait along with the interval only when they still
                // hold their derived defaults; fastest is then set to 2000 explicitly anyway.
                if (previousFastest == previousInterval / 6L) {
                    locationRequest.fastestInterval = interval / 6L;
                }
                if (locationRequest.maxWaitTime == previousInterval) {
                    locationRequest.maxWaitTime = interval;
                }
                locationRequest.interval = interval;
                long fastestInterval = 2000;
                Preconditions.checkArgument(fastestInterval >= 0L, "illegal fastest interval: %d", fastestInterval);
                locationRequest.fastestInterval = fastestInterval;
                // Updates are delivered on the main looper, falling back to the current thread's
                // looper.
                Looper mainLooper = Looper.getMainLooper();
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper();
                    Preconditions.checkNotNull(mainLooper, "invalid null looper");
                }
                String simpleName = LocationUpdateCallback.class.getSimpleName();
                ListenerHolder listenerHolder = new ListenerHolder(mainLooper, simpleName);
                ListenerRegistrationImpl listenerRegistrationImpl = new ListenerRegistrationImpl(googleApiImpl, listenerHolder);
                RequestCallback requestCallback = new RequestCallback(listenerRegistrationImpl, 10, locationRequest);
                RegistrationBuilder registrationBuilder = new RegistrationBuilder();
                registrationBuilder.registerCall = requestCallback;
                registrationBuilder.registration = listenerRegistrationImpl;
                registrationBuilder.holder = listenerHolder;
                registrationBuilder.methodKey = 2436;
                ListenerKey listenerKey = (ListenerKey) listenerHolder.key;
                Preconditions.checkNotNull(listenerKey, "Key must not be null");
                ListenerHolder builtHolder = (ListenerHolder) registrationBuilder.holder;
                int methodKey = registrationBuilder.methodKey;
                Dispatcher registerMethod = new Dispatcher(registrationBuilder, builtHolder, methodKey);
                ListenerRegistration listenerRegistration = new ListenerRegistration(registrationBuilder, listenerKey);
                Preconditions.checkNotNull((ListenerKey) builtHolder.key, "Listener has already been released.");
                RegistrationManager registrationManager = googleApiImpl.manager;
                ResultSource resultSource = new ResultSource();
                registrationManager.prepare(resultSource, methodKey, googleApiImpl);
                RegistrationCall registrationCall = new RegistrationCall(registerMethod, listenerRegistration);
                RegistrationTask registrationTask = new RegistrationTask(registrationCall, resultSource);
                int requestId = registrationManager.requestCounter.get();
                ManagerMessage managerMessage = new ManagerMessage(registrationTask, requestId, googleApiImpl);
                Handler handler = registrationManager.handler;
                handler.sendMessage(handler.obtainMessage(8, managerMessage));
            }
            // The same callback receives success and failure: on failure it is invoked with a
            // non-Location argument path via the listener, on success with the location, which may
            // be null.
            LocationLookupCallback lookupCallback = new LocationLookupCallback(this, result, callback, finishOnSuccess);
            AppDelegate appDelegate = AppDelegate.instance;
            Options options = Options.DEFAULT;
            Dispatcher dispatcher = GoogleApiImpl.EXECUTOR;
            BaseApi lastLocationApi = new GoogleApiImpl(appDelegate, dispatcher, scheduler, options);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.autoResolve = true;
            FeatureSet featureSet = (FeatureSet) (requestBuilder.features = FeatureSet.DEFAULT);
            requestBuilder.methodKey = 2414;
            // Success and failure listeners are attached to two separate last-location requests,
            // so each request is sent twice.
            TaskResult task = lastLocationApi.execute(0, requestBuilder.build());
            FunctionAdapter functionAdapter = new FunctionAdapter(22, lookupCallback);
            ActionListener successListener = new ActionListener(9, functionAdapter);
            CallbackExecutor executor = ExecutorHolder.DEFAULT;
            task.addOnSuccessListener(executor, successListener);
            AppDelegate appDelegate2 = AppDelegate.instance;
            BaseApi failureApi = new GoogleApiImpl(appDelegate2, dispatcher, scheduler, options);
            RequestBuilder requestBuilder2 = new RequestBuilder();
            requestBuilder2.autoResolve = true;
            requestBuilder2.features = featureSet;
            requestBuilder2.methodKey = 2414;
            TaskResult task2 = failureApi.execute(0, requestBuilder2.build());
            ActionListener failureListener = new ActionListener(10, lookupCallback);
            task2.addOnFailureListener(executor, failureListener);
        }
    }

    public final void lookupPostcode(UnaryFunction unaryFunction, String query) {
        InAppMessageHandler handler = new InAppMessageHandler(this, unaryFunction);
        HashMap hashMap = new HashMap();
        hashMap.put("query", query);
        ApiClient.get("/postcodes", hashMap, new JsonResponseHandler(17, handler));
    }
}
