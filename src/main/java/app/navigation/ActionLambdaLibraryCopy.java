/*
 * Runs one of many single-argument callbacks chosen by kind, with first and second holding the
 * objects each case needs and obj cast to that case's input. The only constructor shown sets kind
 * 13, with a SettingsBundle and a callback, so instances built through it pass TCF data to that
 * callback through launchMain. Most cases return Unit. Case 1 returns a back-stack entry or null,
 * and cases 21 to 23 return a disposable object. Every throwable raised by a case, checked or not,
 * leaves invoke unwrapped through sneakyThrow.
 */
package app.navigation;

import app.ui.actions.MultiStepLambda;
import app.ui.actions.SectionBindCallback;

import app.analytics2.ServiceHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import auth.LoginScreen;
import search2.SearchAgentBinder;
import cache.DiskCache;
import callbacks.SwitchLambda;
import capture.UiHandler;
import common.DateProvider;
import common.EntryFactory;
import search.ui.SearchComposeLambda;
import concurrency.DeferredJob;
import concurrency.JobHelpers;
import concurrency.PendingResult;
import consent2.Popup;
import consent2.PopupPositionEnd;
import consent2.PopupPositionStart;
import consent2.ReadyStateSource;
import consent2.SettingsBundle;
import consent2.VerticalPosition;
import app.coroutines.AsyncLauncher;
import app.animation.TaskDispatcher;
import disposal.DisposeCallback;
import drawing.DrawListenerHolder;
import drawing.ThrottledDrawListener;
import effects.EffectScope;
import errors.FlushException;
import events.ConsentEvent;
import futures.Completer;
import futures.CompleterFuture;
import hierarchy.DestinationHierarchy;
import holders.ViewHolderRef;
import interaction.ChangeListener;
import interaction.EmptyDisposable;
import interaction.HoverModel;
import interaction.ObserveTask;
import interaction.PressEvent;
import interaction.PressState;
import layer.LayerState;
import layers.LayerBlock;
import layout.PlacedItem;
import layout.PlacementScope;
import app.logging.Logger2;
import app.model.ActionHolder;
import app.model.ArgumentCheckException;
import modifiers.LayerModifierNode;
import modifiers.SimpleLayerNode;
import app.solnovio.ui.CellViewHolder;
import outcomes.ResultValue;
import placement.Placement;
import popup.PopupLauncher;
import presentation.LayoutPosition;
import reflection.TypeCapture;
import replay.ReplayRecorder;
import requests.RequestOffset;
import results.ActivityOutcome;
import app.login.views.ActionTask;
import scopes.ScopeContext;
import screens.AppContext;
import screens.ScreenFragment;
import search.SearchQuery;
import search.SearchSession;
import serialization.BatchEventType;
import serialization.DecideRequestType;
import serialization.EventListType;
import serialization.JsonSerializer;
import settings.TrackerConfig;
import snapshots.SnapshotList;
import app.support.ApiClient;
import app.task.TaskRunner;
import tracking.InteractionList;
import ui.LayerContent;
import ui.UiFactoryHolder;
import app.util5.UiUtils;
import variants.ConsentVariant;
import views.ViewData;
import app.util2.MultiTypeWrapper;

import com.jaldero.activity.EmphasizedLocationActivity;
import com.jaldero.activity.LocationActivity;
import com.jaldero.fragments.SearchFragment;
import com.google.gson.Gson;
import com.posthog.internal.PostHogBatchEvent;
import com.posthog.internal.PostHogDecideRequest;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Incomplete;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Library kinds of the merged ActionLambda (navigation options and back-stack entries, session-replay
 * draw listener and event serialisers of an analytics SDK, a future's completion handler, Compose
 * placement and press/hover effects, a disk cache's edit abort, the consent SDK's popup, main-thread
 * hand-offs and events, the Facebook login result), moved here unchanged: nothing in the app builds
 * them and their internals are not public. Out of the build.
 */
public class ActionLambdaLibraryCopy extends Lambda implements Function1 {
    /**
     * Chooses the case in invoke and is fixed for the lifetime of the instance.
     */
    public final int kind;
    /**
     * Case-specific inputs whose types are recovered by casts inside each case, so a mismatch
     * surfaces as ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object obj) {
        // The try covers every case so that checked exceptions, such as an IOException from the
        // writer cases, can pass through a Function1 whose invoke declares none.
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    // All four transitions are cleared: enter and exit are set to 0 and both pop
                    // animations to -1.
                    NavOptionsScope scope = (NavOptionsScope) obj;
                    Intrinsics.checkNotNullParameter(scope, "$this$navOptions");
                    AnimationSettings animationSettings = scope.settings;
                    animationSettings.enter = 0;
                    animationSettings.exit = 0;
                    animationSettings.popEnter = -1;
                    animationSettings.popExit = -1;
                    Destination destination = (Destination) this.first;
                    // Only a SequenceItem destination walks its hierarchy. If an ancestor equals
                    // the parent of the controller's current destination, the loop stops without
                    // setting a target. If the ancestors run out first, targetId is set from an id
                    // derived from navController.graph() and hasTarget becomes true.
                    if (destination instanceof SequenceItem) {
                        int defaultId = Destination.DEFAULT_ID;
                        Iterator it = DestinationHierarchy.of(destination).iterator();
                        while (true) {
                            NavController navController = (NavController) this.second;
                            if (!it.hasNext()) {
                                int graphDefaultId = SequenceItem.DEFAULT_ID;
                                scope.targetId = com.criteo.publisher.m0.p_2.k(navController.graph()).id;
                                scope.hasTarget = true;
                                break;
                            }
                            Destination ancestor = (Destination) it.next();
                            Destination current = navController.currentDestination();
                            if (Intrinsics.areEqual(ancestor, current != null ? current.parent : null)) {
                                break;
                            }
                        }
                    }
                    return unit;
                case 1:
                    // Returns null when the entry's destination is null or when navigate returns
                    // null. It returns the same entry when the navigator keeps the original
                    // destination. Otherwise it builds a fresh entry for the returned destination,
                    // with arguments merged into it and the controller's context, lifecycle state
                    // and view model.
                    BackStackEntry result = null;
                    BackStackEntry backStackEntry = (BackStackEntry) obj;
                    Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                    Destination entryDestination = backStackEntry.destination;
                    if (!(entryDestination instanceof Destination)) {
                        entryDestination = null;
                    }
                    if (entryDestination != null) {
                        Bundle arguments = backStackEntry.arguments();
                        NavOptions navOptions = (NavOptions) this.second;
                        Navigator navigator = (Navigator) this.first;
                        Destination target = navigator.navigate(entryDestination, arguments, navOptions);
                        if (target != null) {
                            if (target.equals(entryDestination)) {
                                result = backStackEntry;
                            } else {
                                NavigatorState navigatorState = navigator.state();
                                Bundle targetArguments = target.mergeArguments(backStackEntry.arguments());
                                NavController controller = navigatorState.controller;
                                result = EntryFactory.create(controller.context, target, targetArguments, controller.lifecycleState(), controller.viewModel);
                            }
                        }
                    }
                    return result;
                case 2:
                    // Attaches a throttled draw listener to the decor view only when its
                    // ViewTreeObserver is alive. The listener is stored in recorder.listeners
                    // under the view either way, so it is tracked even when it never got attached.
                    // Any failure is logged with the throwable's text and does not reach the
                    // caller.
                    View view = (View) obj;
                    ReplayRecorder recorder = (ReplayRecorder) this.first;
                    Intrinsics.checkNotNullParameter(view, "decorView");
                    try {
                        UiHandler mainHandler = recorder.mainHandler;
                        TrackerConfig config = recorder.config;
                        DateProvider dateProvider = config.dateProvider;
                        long throttleMs = config.replayConfig.throttleMs;
                        Window window = (Window) this.second;
                        SectionBindCallback sectionBindCallback = new SectionBindCallback(recorder, view, window, 9);
                        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
                        ThrottledDrawListener drawListener = new ThrottledDrawListener(view, mainHandler, dateProvider, throttleMs, sectionBindCallback);
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        boolean alive;
                        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                            alive = true;
                        } else {
                            alive = false;
                        }
                        if (alive) {
                            ViewTreeObserver viewTreeObserver2 = view.getViewTreeObserver();
                            if (viewTreeObserver2 != null) {
                                viewTreeObserver2.addOnDrawListener(drawListener);
                            }
                        }
                        DrawListenerHolder listenerHolder = new DrawListenerHolder(drawListener);
                        recorder.listeners.put(view, listenerHolder);
                    } catch (Throwable th) {
                        recorder.config.logger.log("Session Replay onDecorViewReady failed: " + th + ".");
                    }
                    return unit;
                case 3:
                    OutputStream outputStream = (OutputStream) obj;
                    Intrinsics.checkNotNullParameter(outputStream, "it");
                    ServiceHolder serviceHolder = (ServiceHolder) this.second;
                    ((TrackerConfig) serviceHolder.source).dateProvider.getClass();
                    // The sent-at stamp is the current wall-clock time from Calendar, set on the
                    // batch just before it is written.
                    Date time = Calendar.getInstance().getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "cal.time");
                    PostHogBatchEvent postHogBatchEvent = (PostHogBatchEvent) this.first;
                    postHogBatchEvent.setSentAt(time);
                    JsonSerializer serializer = ((TrackerConfig) serviceHolder.source).serializer();
                    Charset charset = Charsets.UTF_8;
                    // The batch is written as UTF-8 JSON through an 8192-character buffer. The
                    // flush pushes buffered text into the stream, which is not closed here and
                    // remains the caller's to close.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, charset);
                    Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
                    serializer.gson.toJson(postHogBatchEvent, new BatchEventType().type, bufferedWriter);
                    bufferedWriter.flush();
                    return unit;
                case 4:
                    OutputStream outputStream2 = (OutputStream) obj;
                    Intrinsics.checkNotNullParameter(outputStream2, "it");
                    // Uses the same write path as case 3 for the decide request, but without a
                    // sent-at stamp.
                    JsonSerializer serializer2 = ((TrackerConfig) ((ServiceHolder) this.first).source).serializer();
                    Charset charset2 = Charsets.UTF_8;
                    OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(outputStream2, charset2);
                    Writer bufferedWriter2 = new BufferedWriter(outputStreamWriter2, 8192);
                    Gson gson2 = serializer2.gson;
                    TypeCapture typeCapture2 = new DecideRequestType();
                    gson2.toJson((PostHogDecideRequest) this.second, typeCapture2.type, bufferedWriter2);
                    bufferedWriter2.flush();
                    return unit;
                case 5:
                    OutputStream outputStream3 = (OutputStream) obj;
                    Intrinsics.checkNotNullParameter(outputStream3, "it");
                    // Uses the same write path again for the event list, passing the captured list
                    // type to Gson so the elements are serialised against it.
                    JsonSerializer serializer3 = ((TrackerConfig) ((ServiceHolder) this.first).source).serializer();
                    Charset charset3 = Charsets.UTF_8;
                    OutputStreamWriter outputStreamWriter3 = new OutputStreamWriter(outputStream3, charset3);
                    Writer bufferedWriter3 = new BufferedWriter(outputStreamWriter3, 8192);
                    Gson gson3 = serializer3.gson;
                    TypeCapture typeCapture3 = new EventListType();
                    gson3.toJson((ArrayList) this.second, typeCapture3.type, bufferedWriter3);
                    bufferedWriter3.flush();
                    return unit;
                case 6:
                    // Maps a job's completion onto the future. A CancellationException cancels it,
                    // any other throwable fails it, and null delivers the job's value. Each branch
                    // sets attempted first and clears tag, future and cancellationFuture only when
                    // the delegate accepted the outcome. A delegate that was already completed
                    // therefore keeps those references, and a null future changes nothing beyond
                    // attempted.
                    Throwable failure = (Throwable) obj;
                    Completer completer = (Completer) this.first;
                    if (failure != null) {
                        if (failure instanceof CancellationException) {
                            completer.attempted = true;
                            CompleterFuture future = completer.future;
                            if (future != null && future.delegate.cancel(true)) {
                                completer.tag = null;
                                completer.future = null;
                                completer.cancellationFuture = null;
                            }
                        } else {
                            completer.attempted = true;
                            CompleterFuture future2 = completer.future;
                            if (future2 != null && future2.delegate.setException(failure)) {
                                completer.tag = null;
                                completer.future = null;
                                completer.cancellationFuture = null;
                            }
                        }
                    } else {
                        // With no failure the job must already be finished. An Incomplete state
                        // throws IllegalStateException, and an exceptional completion rethrows its
                        // stored cause.
                        Object state = ((DeferredJob) this.second).state();
                        if (state instanceof Incomplete) {
                            throw new IllegalStateException("This job has not completed yet");
                        }
                        if (state instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) state).cause;
                        }
                        Object value = JobHelpers.unbox(state);
                        completer.attempted = true;
                        CompleterFuture future3 = completer.future;
                        if (future3 != null && future3.delegate.set(value)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                    return unit;
                case 7:
                    // Places the item at the origin (0, 0) inside a layer configured by the
                    // modifier node's layer block. Case 8 does the same for a SimpleLayerNode.
                    PlacementScope placementScope = (PlacementScope) obj;
                    Function1 layerBlock = ((LayerModifierNode) this.second).layerBlock;
                    PlacementScope.placeWithLayer(placementScope, (PlacedItem) this.first, 0, 0, layerBlock, 4);
                    return unit;
                case 8:
                    PlacementScope placementScope2 = (PlacementScope) obj;
                    LayerBlock layerBlock2 = ((SimpleLayerNode) this.second).layerBlock;
                    PlacementScope.placeWithLayer(placementScope2, (PlacedItem) this.first, 0, 0, layerBlock2, 4);
                    return unit;
                case 9:
                    Intrinsics.checkNotNullParameter((IOException) obj, "it");
                    // On an IOException the pending edit is aborted while holding the cache's
                    // monitor, so the abort does not interleave with other code synchronized on
                    // the same cache.
                    DiskCache diskCache = (DiskCache) this.first;
                    ActionHolder actionHolder = (ActionHolder) this.second;
                    synchronized (diskCache) {
                        actionHolder.abortEdit();
                    }
                    return unit;
                case 10:
                    UiFactoryHolder factoryHolder = (UiFactoryHolder) obj;
                    Intrinsics.checkNotNullParameter(factoryHolder, "selteNiaFactoryHolder");
                    // Maps the layout position's ordinal to a placement: 0 gives PopupPositionEnd,
                    // 1 gives PopupPositionStart, 2 gives a bottom popup and 3 a centred popup.
                    // Any other ordinal throws ArgumentCheckException.
                    LayoutPosition position = factoryHolder.factory.data.settings.layout.position;
                    Intrinsics.checkNotNullParameter(position, "<this>");
                    int ordinal = position.ordinal();
                    Placement placement;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    placement = new Popup(VerticalPosition.CENTER);
                                } else {
                                    throw new ArgumentCheckException(18);
                                }
                            } else {
                                placement = new Popup(VerticalPosition.BOTTOM);
                            }
                        } else {
                            placement = PopupPositionStart.INSTANCE;
                        }
                    } else {
                        placement = PopupPositionEnd.INSTANCE;
                    }
                    ServiceHolder popupHolder = (ServiceHolder) this.first;
                    // The context is held weakly. If it has been collected, or UiUtils reports its
                    // activity as destroyed, no popup is shown. Exceptions thrown by show are
                    // caught and dropped here.
                    Context context = (Context) ((WeakReference) popupHolder.delegate).get();
                    if (context != null) {
                        ReadyStateSource readyStateSource = (ReadyStateSource) this.second;
                        PopupLauncher popupLauncher = new PopupLauncher(popupHolder, context, readyStateSource, placement, factoryHolder, 1);
                        if (!UiUtils.isActivityDestroyed(context)) {
                            try {
                                popupLauncher.show();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    return unit;
                case 11:
                    Object resultValue = ((ResultValue) obj).value;
                    // Hands the stored multi-step callback, wrapped in an IndexedTask, to the
                    // settings bundle's launcher through launchMain rather than running it in this
                    // invocation.
                    AsyncLauncher asyncLauncher = ((SettingsBundle) this.first).launcher.get();
                    MultiStepLambda multiStepLambda = (MultiStepLambda) this.second;
                    asyncLauncher.launchMain(new IndexedTask(14, multiStepLambda));
                    return unit;
                case 12:
                    // The error is passed to the stored error callback inside a task started with
                    // launchMain, so the callback does not run during this invocation.
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(error, "it");
                    AsyncLauncher asyncLauncher2 = ((SettingsBundle) this.first).launcher.get();
                    ActionLambda errorCallback = (ActionLambda) this.second;
                    asyncLauncher2.launchMain(new MultiStepLambda(errorCallback, 27, error));
                    return unit;
                case 13:
                    // This is the case the shown constructor selects: the TCF data is passed to
                    // the stored callback inside a task started with launchMain.
                    TCFData tcfData = (TCFData) obj;
                    Intrinsics.checkNotNullParameter(tcfData, "it");
                    AsyncLauncher asyncLauncher3 = ((SettingsBundle) this.first).launcher.get();
                    Lambda dataCallback = (Lambda) this.second;
                    asyncLauncher3.launchMain(new MultiStepLambda((Function1) dataCallback, tcfData));
                    return unit;
                case 14:
                    // Builds the layer content from the view data, a holder of the layer state's
                    // settings, variant and controller id, and a compose wrapper over the same
                    // state, then hands it to the SwitchLambda in first.
                    ViewData viewData = (ViewData) obj;
                    Intrinsics.checkNotNullParameter(viewData, "viewData");
                    LayerState layerState = (LayerState) this.second;
                    SettingsBundle settingsBundle = (SettingsBundle) layerState.settings;
                    ConsentVariant consentVariant = (ConsentVariant) layerState.variant;
                    String controllerId = (String) layerState.controllerId;
                    ViewHolderRef viewHolderRef = new ViewHolderRef(settingsBundle, consentVariant, controllerId);
                    SearchComposeLambda composeLambda = new SearchComposeLambda(4, layerState);
                    MultiTypeWrapper wrapper = new MultiTypeWrapper(1, composeLambda);
                    LayerContent layerContent = new LayerContent(viewData, viewHolderRef, wrapper);
                    ((SwitchLambda) this.first).invoke(layerContent);
                    return unit;
                case 15:
                    // The event is logged before the downstream callback receives it, so the log
                    // order matches the delivery order.
                    ConsentEvent consentEvent = (ConsentEvent) obj;
                    Intrinsics.checkNotNullParameter(consentEvent, "it");
                    ((Logger2) ((LayerState) this.first).logger).logEvent(consentEvent);
                    ((Function1) this.second).invoke(consentEvent);
                    return unit;
                case 19:
                    // A result code of -1, Activity.RESULT_OK, forwards the outcome to the login
                    // client with the login request code. Any other code finishes the screen.
                    ActivityOutcome outcome = (ActivityOutcome) obj;
                    Intrinsics.checkNotNullParameter(outcome, "result");
                    int resultCode = outcome.resultCode;
                    if (resultCode == -1) {
                        ((LoginScreen) this.first).loginClient().onActivityResult(RequestOffset.Login.toRequestCode(), resultCode, outcome.data);
                    } else {
                        ((AppContext) this.second).finish();
                    }
                    return unit;
                case 20:
                    // After produce is called on the dispatcher, the pending result is completed
                    // exceptionally with a new FlushException, not with the throwable passed in.
                    Throwable cause = (Throwable) obj;
                    ((TaskDispatcher) ((MultiTypeWrapper) this.first).target).produce();
                    FlushException flushException = new FlushException();
                    PendingResult pendingResult = (PendingResult) this.second;
                    pendingResult.getClass();
                    pendingResult.complete(new CompletedExceptionally(flushException, false), null);
                    return unit;
                case 21:
                    // Emits the press, marks the state active, and returns a disposer built with
                    // the state and that same press event.
                    EffectScope effectScope = (EffectScope) obj;
                    PressState pressState = (PressState) this.first;
                    InteractionList interactions = pressState.interactions;
                    PressEvent pressEvent = (PressEvent) this.second;
                    interactions.emit(pressEvent);
                    Boolean active = Boolean.TRUE;
                    pressState.active.setValue(active);
                    return new DisposeCallback(pressState, 3, pressEvent);
                case 22:
                    // Starts the hover observation undispatched, so it runs at once on the calling
                    // thread until its first suspension point, and then returns an
                    // EmptyDisposable.
                    EffectScope effectScope2 = (EffectScope) obj;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    HoverModel hoverModel = (HoverModel) this.second;
                    ObserveTask observeTask = new ObserveTask(hoverModel, null);
                    JobHelpers.launch((ScopeContext) this.first, null, start, observeTask, 1);
                    return new EmptyDisposable();
                case 23:
                    EffectScope effectScope3 = (EffectScope) obj;
                    // Adds the listener to the hover model's snapshot list and returns a disposer
                    // built with the model and that listener.
                    HoverModel hoverModel2 = (HoverModel) this.first;
                    SnapshotList listeners = hoverModel2.listeners;
                    ChangeListener changeListener = (ChangeListener) this.second;
                    listeners.add(changeListener);
                    return new DisposeCallback(hoverModel2, 4, changeListener);
            }
            // Kinds without a case, namely 16 to 18 and any value above 23, do nothing and return
            // Unit.
            return unit;
        } catch (Throwable thrown) {
            // Callers see the original exception type, because the throwable is rethrown without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always builds kind 13. super(1) declares an arity of one to match Function1, and a callback
     * that is not a Lambda fails the cast with ClassCastException.
     */
    public ActionLambdaLibraryCopy(SettingsBundle settingsBundle, Function1 callback) {
        super(1);
        this.kind = 13;
        this.first = settingsBundle;
        this.second = (Lambda) callback;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler accepts the statement.
        throw (T) thrown;
    }
}
