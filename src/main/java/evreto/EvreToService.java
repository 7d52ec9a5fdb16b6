/*
 * Resolves an incoming app link for an activity into a Task that completes with resolved link data
 * or an AppLinkingException. The constructor reads a manifest meta-data value that turns clipboard
 * reading on or off and records the choice in AppLinkingConfig.INSTANCE. getEvreTo tries, in
 * order, link data carried in an intent extra, a deferred link on a first launch whose activity
 * intent has no data, the clipboard, and finally the intent's data URI, which is sent to a link
 * service or returned directly. A first-launch flag kept in shared preferences limits the deferred
 * lookup to calls made while that flag still holds its default.
 */
package evreto;

import adapters.TaskAdapter;

import clipboard.ClipboardResultListener;

import components.ComponentContainer;

import config.AppLinkingConfig;

import fetching.LinkFetcher;

import formatting.TextFormatter;

import app.link.ResultTask;

import app.model.ActionHolder;

import playstore.PlayStoreChecker;

import requests.LinkRequest;
import requests.LinkService;

import responses.ResponseHandler;

import scheduling.Scheduler;

import services.ServiceFactory;

import taskimpl.CompletionHandler;
import taskimpl.CountDownListener;
import taskimpl.TaskImpl;

import tasks.Schedulers;
import tasks.Task;
import tasks.TaskCompletionSource;

import util.LinkCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.criteo.publisher.e0.v_2;
import com.criteo.publisher.p_2;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.measurement.I1_2;
import com.huawei.agconnect.applinking.AGConnectAppLinking;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.datastore.annotation.DefaultCrypto;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class EvreToService extends AGConnectAppLinking {
    /**
     * Set only when the meta-data value is exactly "Available"; it gates the clipboard lookup used
     * when the intent carries no data.
     */
    public boolean clipboardEnabled = false;

    public EvreToService(Context context, ComponentContainer container) {
        String value = null;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
            // in at all.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null) {
                value = bundle.getString("com.huawei.agconnect.applinking.READ_CLIPBOARD_PERMISSION");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("EvreToSDK", "not found", e);
        }
        // Any other value, including a missing key or a lookup failure, leaves clipboardEnabled
        // false and the shared config untouched.
        if ("Unavailable".equals(value)) {
            AppLinkingConfig.INSTANCE.readClipboard = false;
        } else if ("Available".equals(value)) {
            this.clipboardEnabled = true;
            AppLinkingConfig.INSTANCE.readClipboard = true;
        }
    }

    @Override
    public final Task getEvreTo(Activity activity, Intent intent) {
        final boolean firstLaunch;
        // A null intent falls back to the activity's own intent, so the reads below never
        // dereference null.
        if (intent == null) {
            intent = activity.getIntent();
        }
        String linkData = null;
        try {
            linkData = intent.getStringExtra("com.huawei.agc.links.AGC_LINK_DATA");
        } catch (Exception e) {
            Logger.e("EvreToSDK", "intent get extra fail", e);
        }
        // A non-empty extra skips every other lookup, including the first-launch bookkeeping, and
        // is resolved on the background scheduler.
        if (!TextUtils.isEmpty(linkData)) {
            Logger.d("EvreToSDK", "From V1 extra data");
            return TextFormatter.callBackground(Schedulers.INSTANCE.background, new ResultTask(8, intent));
        }
        // The stored value reads "default" until the first call writes "yes" just below, so a
        // later call counts as a non-first launch even if this deferred lookup fails.
        firstLaunch = ((String) SharedPrefUtil.getInstance().get("com.huawei.agconnect.applinking", "isLaunched", String.class, "default", DefaultCrypto.class)).equals("default");
        if (firstLaunch) {
            SharedPrefUtil.getInstance().put("com.huawei.agconnect.applinking", "isLaunched", String.class, "yes", DefaultCrypto.class);
            // This checks the activity's own intent rather than the intent parameter, so a link
            // passed in through the Uri overload does not stop the deferred lookup.
            if (activity.getIntent().getDataString() == null) {
                // First launch without a link in the intent: look for a deferred link.
                TaskCompletionSource resultSource = new TaskCompletionSource();
                AppLinkingConfig config = AppLinkingConfig.INSTANCE;
                TaskCompletionSource linkSource = new TaskCompletionSource();
                String cachedLink = config.cachedLink;
                // A link already held in the config completes linkSource at once and skips both
                // the fetch and the Play Store query.
                if (cachedLink != null) {
                    linkSource.setResult(cachedLink);
                } else {
                    TaskCompletionSource fetchSource = new TaskCompletionSource();
                    LinkFetcher linkFetcher = config.linkFetcher;
                    TaskImpl fetchTask = TextFormatter.callBackground(Schedulers.INSTANCE.background, new ResultTask(linkFetcher, activity));
                    TaskCompletionSource referrerSource = new TaskCompletionSource();
                    // Only Play Store versions from 80837300 on are queried.
                    boolean playStoreSupported;
                    try {
                        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.android.vending", 16384);
                        // getLongVersionCode only exists from API 28; older releases have just the
                        // int versionCode field. Example: version code 80837299 gives false and
                        // takes the error branch below.
                        playStoreSupported = (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode) >= 80837300L;
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger.d("EvreToSDK", "not find package google play");
                        playStoreSupported = false;
                    }
                    if (playStoreSupported) {
                        PlayStoreChecker checker = new PlayStoreChecker(activity);
                        checker.startConnection(new LinkCallback(checker, referrerSource));
                    } else {
                        referrerSource.setResult(null);
                        referrerSource.setException(new AppLinkingException("not find allowable google play package", 104));
                    }
                    TaskImpl referrerTask = referrerSource.task;
                    // The fetch task and the referrer task are waited on together before the
                    // continuation below runs.
                    Collection<Task> tasks = Arrays.asList(new Task[]{fetchTask, referrerTask});
                    TaskImpl allTask;
                    if (tasks.isEmpty()) {
                        allTask = new TaskImpl();
                        allTask.setResult(null);
                    } else {
                        for (Task item : tasks) {
                            if (item == null) {
                                throw new NullPointerException("task can not is null");
                            }
                        }
                        allTask = new TaskImpl();
                        // The countdown starts at the list size, two here, and holds allTask; each
                        // task reports its success, failure and completion to this same listener.
                        CountDownListener countDown = new CountDownListener(tasks.size(), allTask);
                        for (Task item : tasks) {
                            Schedulers schedulers = Schedulers.INSTANCE;
                            item.addOnSuccessListener(schedulers.background, countDown);
                            Scheduler executor = schedulers.background;
                            item.addOnFailureListener(executor, countDown);
                            ((TaskImpl) item).addCompletionHandler(new CompletionHandler(executor, countDown));
                        }
                    }
                    // The handler receives the same list of tasks that allTask waits on.
                    ResponseHandler responseHandler = new ResponseHandler((List) tasks);
                    Scheduler mainExecutor = Schedulers.INSTANCE.main;
                    TaskImpl combinedTask = new TaskImpl();
                    I1_2 continuation = new I1_2(15, combinedTask, responseHandler, false);
                    // The continuation runs on the main scheduler once allTask completes and is
                    // handed combinedTask, whose listener is given the config, the fetch task,
                    // fetchSource and the referrer task.
                    allTask.addCompletionHandler(new CompletionHandler(mainExecutor, continuation));
                    v_2 combinedListener = new v_2();
                    combinedListener.d = config;
                    combinedListener.a_2 = fetchTask;
                    combinedListener.b = fetchSource;
                    combinedListener.c = referrerTask;
                    combinedTask.addOnCompleteListener(combinedListener);
                    nt fetchListener = new nt(config, linkSource, activity, 23, false);
                    // The listener on fetchSource is handed linkSource, which the callback below
                    // waits on.
                    fetchSource.task.addOnCompleteListener(fetchListener);
                }
                LinkCallback callback = new LinkCallback();
                callback.service = this;
                callback.resultSource = resultSource;
                // resultSource.task is returned at once; the callback that is handed resultSource
                // runs only after linkSource's task completes.
                linkSource.task.addOnCompleteListener(callback);
                return resultSource.task;
            }
        }
        // Reached when this is not a first launch, or when it is a first launch whose activity
        // intent already carries data.
        TaskCompletionSource task2 = new TaskCompletionSource();
        ActionHolder holder = new ActionHolder('\0', 20);
        String dataString = intent.getDataString();
        if (dataString == null) {
            // Without intent data the clipboard is consulted only when enabled by meta-data;
            // otherwise the task fails with code 1.
            if (this.clipboardEnabled) {
                TaskCompletionSource clipboardSource = new TaskCompletionSource();
                holder.state = 0;
                holder.action = new p_2(holder, activity, clipboardSource);
                TaskCompletionSource delaySource = new TaskCompletionSource();
                // A zero delay still defers the step to a later pass of the current thread's
                // message loop instead of running it inline; new Handler() needs a Looper on the
                // calling thread.
                new Handler().postDelayed(new gp(holder, delaySource, activity, 15, false), 0);
                p_2 clipboardReader = (p_2) holder.action;
                delaySource.task.addOnCompleteListener(clipboardReader);
                ClipboardResultListener clipboardListener = new ClipboardResultListener(this, firstLaunch, task2, holder, activity);
                TaskImpl clipboardTask = clipboardSource.task;
                Schedulers schedulers = Schedulers.INSTANCE;
                // Clipboard success and failure both return on the main scheduler; a failure is
                // copied into task2 unchanged.
                clipboardTask.addOnSuccessListener(schedulers.main, clipboardListener);
                FailureForwarder failureForwarder = new FailureForwarder(task2, 0);
                clipboardTask.addOnFailureListener(schedulers.main, failureForwarder);
            } else {
                task2.setException(new AppLinkingException("no intent data", 1));
            }
        } else if (new Intent("android.intent.action.VIEW", Uri.parse(dataString)).resolveActivity(activity.getPackageManager()) != null) {
            String clickId = null;
            try {
                // getQueryParameter throws UnsupportedOperationException for opaque URIs such as
                // mailto:a; clickId then stays null and the later checks decide.
                clickId = Uri.parse(dataString).getQueryParameter("agc_click_id");
            } catch (UnsupportedOperationException e) {
            }
            if (clickId != null) {
                // With a click id the link data comes from the service, and fetchLinkData settles
                // task2.
                fetchLinkData(firstLaunch, task2);
            } else {
                BaseBundle bundleExtra = intent.getBundleExtra("al_applink_data");
                String targetUrl;
                // targetUrl is assigned inside the condition, so it is read only when the bundle
                // exists; a missing key falls through to the scheme check.
                if (bundleExtra != null && (targetUrl = bundleExtra.getString("target_url")) != null) {
                    Logger.d("EvreToSDK", "link form facebook");
                    LinkRequest linkRequest = new LinkRequest(firstLaunch);
                    TaskImpl call = ServiceFactory.callWithToken(linkRequest, LinkService.class);
                    call.addOnSuccessListener(Schedulers.INSTANCE.main, new TaskAdapter(27, linkRequest));
                    call.addOnCompleteListener(new CompletionListener(task2, targetUrl));
                } else if (!"https".equals(Uri.parse(dataString).getScheme())) {
                    task2.setResult(new ResolvedLink(dataString, System.currentTimeMillis()));
                } else {
                    // Https links without a click id are sent to the link service, and the
                    // completion listener copies the service's outcome into task2.
                    LinkRequest linkRequest2 = new LinkRequest(firstLaunch);
                    TaskImpl call2 = ServiceFactory.callWithToken(linkRequest2, LinkService.class);
                    call2.addOnSuccessListener(Schedulers.INSTANCE.main, new TaskAdapter(27, linkRequest2));
                    call2.addOnCompleteListener(new CompletionListener(task2, dataString));
                }
            }
        } else {
            task2.setException(new AppLinkingException("not from intent filter", 106));
        }
        return task2.task;
    }

    @Override
    public final Task getEvreTo(Activity activity) {
        // Delegates with the activity's current intent, which is also what the main method falls
        // back to when given null.
        return getEvreTo(activity, activity.getIntent());
    }

    @Override
    public final Task getEvreTo(Activity activity, Uri uri) {
        // The new intent carries only the URI, so the V1 extra is absent, and the first-launch
        // check still looks at the activity's own intent.
        Intent intent = new Intent();
        intent.setData(uri);
        return getEvreTo(activity, intent);
    }

    /**
     * Builds a request flagged with firstLaunch and sends it through callWithToken; the success
     * adapter on the main scheduler is given the request, and the completion adapter is given task
     * to settle.
     */
    public static void fetchLinkData(boolean firstLaunch, TaskCompletionSource task) {
        LinkRequest linkRequest = new LinkRequest(firstLaunch);
        TaskImpl call = ServiceFactory.callWithToken(linkRequest, LinkService.class);
        call.addOnSuccessListener(Schedulers.INSTANCE.main, new TaskAdapter(27, linkRequest));
        call.addOnCompleteListener(new TaskAdapter(26, task));
    }

    /**
     * A missing key is skipped and any present value is appended as its string form; key a with
     * value 5 appends a=5, and a JSON null, stored as JSONObject.NULL, appends the text null.
     */
    public static void appendOptionalParam(Uri.Builder builder, JSONObject json, String key) {
        Object value = json.opt(key);
        if (value != null) {
            builder.appendQueryParameter(key, value.toString());
        }
    }
}
