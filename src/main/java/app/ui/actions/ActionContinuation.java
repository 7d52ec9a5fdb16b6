package app.ui.actions;

import analytics.DisplayUtils;
import ui.binding.LoginWithEmailBinding;
import bridges.SdkBridge;
import callbacks.ConsentCallback;
import channels.Launcher;
import channels.Scheduler;
import channels.Tracker;
import collections.AnalyticsHelper;
import collections.ListUtils;
import collections.Lists;
import composables.ComposableLambda;
import concurrency.CoroutineContextHolder;
import app.consent3.ConsentFetcher;
import consent.ConsentSaveRequest;
import containers.SearchCallback;
import core.KeyValuePair;
import core.ResultUtilsKt;
import core.VoidResult;
import coroutines.ActionCallback;
import coroutines.HandlerRunnable;
import density.DensityUtils;
import dispatchers.HandlerHolder;
import app.coroutines.AsyncLauncher;
import app.filter.BrandModelFilter;
import app.filter.PostcodeDistanceFilter;
import flows.MutableLiveEvent;
import foundation.ActionHolderCallback;
import foundation.AdListener;
import foundation.AdLoader;
import foundation.AdSizeState;
import foundation.DragHolder;
import foundation.DragState;
import foundation.Orientation;
import foundation.PointerOffset;
import foundation.PointerPosition;
import foundation.SlopConstants;
import function.ProducerFunction;
import function.UnaryFunction;
import geometry.Offsets;
import graphics.Brush;
import graphics.ImagePainter;
import graphics.Painter;
import handlers.ElementHandlers;
import helpers.ErrorTarget;
import helpers.StringUtils;
import app.model.ActionHolder;
import hosts.AppContext;
import interaction.Dispatcher;
import interaction.Event;
import internals.Equality;
import internals.Lambda;
import lazylist.FlowSet;
import location.SearchHolder;
import app.login.views.LoginWithEmailRunnable;
import modifier.Offset;
import node.DrawHolder;
import node.DrawScope;
import node.NodeLocals;
import platform.ChoreographerHolder;
import platform.ConfigurationCallbacks;
import platform.Density;
import platform.FrameCallback;
import platform.FrameHolder;
import platform.Locals;
import platform.ResourceCallbacks;
import platform.ViewCompositionContent;
import app.ui.embedding.ViewCompositionHandle;
import platform.ViewCompositionHolder;
import platform.ViewLifecycleObserver;
import pointer.PointerSample;
import popups.PopupPositionProvider;
import ratings.RatingDrawables;
import app.search.Failure;
import app.search.Result;
import app.search.Success;
import runtime.ActionHolderSubscription;
import runtime.MutableState;
import runtime.ProvidableCompositionLocal;
import runtime.ScrollEventImpl;
import runtime.SessionStore;
import runtime.ShutdownHolder;
import runtime.ShutdownState;
import screens.SearchListener;
import app.listing.TaskRunnable;
import app.consent3.ConsentService;
import app.consent.tcf.VendorDetailsBuilder;
import text.StringHelpers;
import units.Velocity;
import velocity.VelocityAxis;
import velocity.VelocityTracker;
import webpages.CardPageState;
import app.card.NavigationWebViewClient;
import app.card.ScrollStateBridge;
import windows.PopupLayout;
import windows.PopupResult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Choreographer;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.jaldero.fragments.login.LoginWithEmailFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * One-argument callback whose behaviour is picked by kind; owner and payload are cast to whatever
 * that branch expects, so a kind built with the wrong objects fails with ClassCastException on
 * first invoke.
 */
public final class ActionContinuation extends Lambda implements UnaryFunction {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionContinuation(Object owner, int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Removes one subscriber under the store lock; once the last one is gone the store state drops
     * back to 0, so the empty check must stay inside the same synchronized block.
     */
    private final Object removeSubscription(Object error) {
        final Throwable cause = (Throwable) error;
        SessionStore store = (SessionStore) owner;
        Object lock = store.lock;
        ActionHolderSubscription subscription = (ActionHolderSubscription) this.payload;
        synchronized (lock) {
            store.subscribers.remove(subscription);
            if (store.subscribers.isEmpty()) {
                store.state.set(0);
            }
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Detaches the callback from the holder's list under the holder's lock; the error argument is
     * ignored.
     */
    private final Object removeCallback(Object error) {
        final Throwable cause = (Throwable) error;
        ActionHolder holder = (ActionHolder) owner;
        Object lock = holder.source;
        ActionCallback callback = (ActionCallback) this.payload;
        synchronized (lock) {
            ((ArrayList) holder.target).remove(callback);
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Records the shutdown error under the lock. A CancellationException is never attached as
     * suppressed; any other cause is added to the previous throwable, which becomes holder.error.
     */
    private final Object shutdownWith(Object error) {
        Throwable cause = (Throwable) error;
        ShutdownHolder holder = (ShutdownHolder) owner;
        Object lock = holder.source;
        Throwable previous = (Throwable) this.payload;
        synchronized (lock) {
            if (previous != null) {
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        cause = null;
                    }
                    if (cause != null) {
                        ResultUtilsKt.addSuppressed(previous, cause);
                    }
                }
            } else {
                previous = null;
            }
            holder.error = previous;
            MutableLiveEvent event = holder.event;
            ShutdownState state = ShutdownState.ShutDown;
            event.getClass();
            // compareAndSet from null means only the first shutdown sets the ShutDown state; later
            // calls leave it unchanged.
            event.compareAndSet(null, state);
        }
        return VoidResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object o1) {
        // Used as the fallback when the y component of the reset velocity is NaN.
        float zero = 0.0F;
        Object result = null;
        switch (kind) {
            case 0: {
                DrawScope scope = (DrawScope) o1;
                // Content is drawn first so the painter lands on top of it.
                scope.drawContent();
                StringUtils.drawPainter(scope, ((ImagePainter) owner).painter, (Brush) this.payload, 0.0F, null, 60);
                return VoidResult.INSTANCE;
            }
            case 1: {
                DrawScope scope = (DrawScope) o1;
                scope.drawContent();
                StringUtils.drawPainter(scope, (Painter) owner, (Brush) this.payload, 0.0F, null, 60);
                return VoidResult.INSTANCE;
            }
            case 2: {
                final Throwable error = (Throwable) o1;
                Event event = (Event) this.payload;
                ((Dispatcher) owner).dispatch(event);
                return VoidResult.INSTANCE;
            }
            case 3: {
                final Throwable error = (Throwable) o1;
                ((AdLoader) owner).client.unregister((AdListener) this.payload);
                return VoidResult.INSTANCE;
            }
            case 4: {
                PointerSample sample = (PointerSample) o1;
                VelocityTracker tracker = (VelocityTracker) owner;
                RatingDrawables.addPosition(tracker, sample);
                ProvidableCompositionLocal densityLocal = Locals.density;
                ActionHolderCallback callback = (ActionHolderCallback) this.payload;
                float density = ((Density) NodeLocals.currentValueOf(callback, densityLocal)).getDensity();
                long maxVelocity = DensityUtils.toVelocity(density, density);
                // Both components must be strictly positive; NaN also fails this test because
                // comparisons with NaN are false.
                if (!(Velocity.getX(maxVelocity) > 0.0f) || !(Velocity.getY(maxVelocity) > 0.0f)) {
                    RatingDrawables.fail("maximumVelocity should be a positive value. You specified=" + Velocity.toString(maxVelocity));
                    // fail is expected to throw, so this line is never reached.
                    throw null;
                }
                float maxX = Velocity.getX(maxVelocity);
                VelocityAxis xAxis = tracker.xAxis;
                // The measured velocity is clamped to the density-derived maximum on each axis
                // separately.
                float clampedX = xAxis.clamp(maxX);
                float maxY = Velocity.getY(maxVelocity);
                VelocityAxis yAxis = tracker.yAxis;
                long velocity = DensityUtils.toVelocity(clampedX, yAxis.clamp(maxY));
                // Samples and indexes are cleared after reading so the next gesture starts with an
                // empty history.
                ListUtils.reset(xAxis.samples, null);
                xAxis.index = 0;
                ListUtils.reset(yAxis.samples, null);
                yAxis.index = 0;
                tracker.lastEventTime = 0L;
                Scheduler scheduler = callback.events;
                if (scheduler != null) {
                    int slop = SlopConstants.value;
                    // NaN components are replaced by 0 so the scheduler never receives a NaN
                    // offset.
                    long offset = DensityUtils.toVelocity(Float.isNaN(Velocity.getX(velocity)) ? 0.0f : Velocity.getX(velocity), !Float.isNaN(Velocity.getY(velocity)) ? Velocity.getY(velocity) : zero);
                    scheduler.trySend(new PointerOffset(offset));
                }
                return VoidResult.INSTANCE;
            }
            case 5: {
                long position = ((PointerPosition) o1).value;
                long delta;
                // Only the component along the drag orientation is used: axis 1 for horizontal,
                // axis 2 otherwise.
                if (((DragState) this.payload).orientation == Orientation.Horizontal) {
                    delta = Offsets.axisOf(1, position);
                } else {
                    delta = Offsets.axisOf(2, position);
                }
                DragState state = ((DragHolder) owner).state;
                state.source = 1;
                Scroller scroller = state.scroller;
                // The scroller is used only when the scroll state can move in at least one
                // direction; otherwise the delta goes straight to performScroll.
                if (scroller != null && (state.scrollState.canScrollForward() || state.scrollState.canScrollBackward())) {
                    scroller.dispatchScroll(delta, state.source, state.dispatcher);
                } else {
                    DragState.performScroll(state, state.scope, delta, 1);
                }
                return VoidResult.INSTANCE;
            }
            case 6: {
                ((Number) o1).longValue();
                AdSizeState adState = (AdSizeState) this.owner;
                // The pending size is read and reset to 0 before the callback runs, so each value
                // is delivered once.
                float size = adState.pending;
                adState.pending = 0.0f;
                Float value = size;
                ((UnaryFunction) this.payload).invoke(value);
                return VoidResult.INSTANCE;
            }
            case 7: {
                Context context = (Context) this.owner;
                Context app = context.getApplicationContext();
                ConfigurationCallbacks callbacks = (ConfigurationCallbacks) this.payload;
                // Callbacks go on the application context; the returned holder carries them so
                // they can be unregistered later (tag 0 here, 1 for resources).
                app.registerComponentCallbacks(callbacks);
                return new ViewCompositionHolder(context, 0, callbacks);
            }
            case 8: {
                Context context = (Context) this.owner;
                Context app = context.getApplicationContext();
                ResourceCallbacks callbacks = (ResourceCallbacks) this.payload;
                app.registerComponentCallbacks(callbacks);
                return new ViewCompositionHolder(context, 1, callbacks);
            }
            case 9: {
                final Throwable error = (Throwable) o1;
                FrameHolder owner = (FrameHolder) this.owner;
                FrameCallback callback = (FrameCallback) this.payload;
                synchronized (owner.lock) {
                    owner.callbacks.remove(callback);
                }
                return VoidResult.INSTANCE;
            }
            case 10: {
                final Throwable error = (Throwable) o1;
                ((Choreographer) ((ChoreographerHolder) this.owner).choreographer).removeFrameCallback((FrameCallback) this.payload);
                return VoidResult.INSTANCE;
            }
            case 11: {
                ViewLifecycleObserver event = (ViewLifecycleObserver) o1;
                ViewCompositionHandle handle = (ViewCompositionHandle) this.owner;
                // A disposed handle ignores lifecycle events.
                if (!handle.disposed) {
                    androidx.lifecycle.x_2 lifecycle = event.owner.r();
                    ComposableLambda content = handle.content = (ComposableLambda) this.payload;
                    // The first lifecycle seen is stored and observed; later events only reset
                    // content once that lifecycle is at least CREATED.
                    if (handle.lifecycleOwner == null) {
                        handle.lifecycleOwner = lifecycle;
                        lifecycle.a(handle);
                    } else if (lifecycle.d.compareTo(Lifecycle.State.CREATED) >= 0) {
                        ViewCompositionContent wrapped = new ViewCompositionContent(handle, content, 1);
                        ComposableLambda composable = new ComposableLambda(-2000640158, wrapped, true);
                        handle.composition.setContent(composable);
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 12: {
                ArrayList list = (ArrayList) o1;
                ((MutableState) this.owner).setValue(list);
                Boolean flag = Boolean.FALSE;
                ((MutableState) this.payload).setValue(flag);
                return VoidResult.INSTANCE;
            }
            case 13: {
                FlowSet set = (FlowSet) this.owner;
                Collection collection = set.items;
                Object item = this.payload;
                // The item is removed now and the returned holder keeps the set and item (tag 2).
                collection.remove(item);
                return new ViewCompositionHolder(set, 2, item);
            }
            case 14: {
                Result outcome = (Result) o1;
                Equality.checkNotNull(outcome, "result");
                boolean success = outcome instanceof Success;
                LoginWithEmailFragment fragment = (LoginWithEmailFragment) this.owner;
                // Success and Failure each post UI work to the UI thread; any other Result does
                // nothing.
                if (success) {
                    Activity activity = fragment.e0();
                    LoginWithEmailBinding binding = (LoginWithEmailBinding) this.payload;
                    activity.runOnUiThread(new TaskRunnable(binding, 5, fragment));
                } else if (outcome instanceof Failure) {
                    fragment.e0().runOnUiThread(new LoginWithEmailRunnable(fragment, 2));
                }
                return VoidResult.INSTANCE;
            }
            case 15: {
                IdAndName name = (IdAndName) o1;
                Equality.checkNotNull(name, "idAndName");
                RetentionPeriod period = (RetentionPeriod) this.owner;
                if (period != null) {
                    Map map = period.a;
                    if (map != null) {
                        // Retention is looked up by id; with no period, no map or no entry the
                        // bullet is shown without a retention label.
                        result = (Integer) map.get(name.a_2);
                    }
                }
                String text = name.b;
                // Example: name " Foo " with retention 30 gives "• Foo (<label>: 30)".
                return result != null
                        ? "\u2022 " + StringHelpers.trim(text).toString() + " (" + ((VendorDetailsBuilder) this.payload).translations().retentionLabel + ": " + result + ")"
                        : "\u2022 " + StringHelpers.trim(text).toString();
            }
            case 16: {
                final Throwable error = (Throwable) o1;
                ((ResultAction) this.owner).invoke(error);
                CoroutineContextHolder holder = (CoroutineContextHolder) this.payload;
                ((Launcher) holder.channel).cancelWith(error, false);
                VoidResult unit;
                VoidResult done;
                // Drain what is left and hand each element to the undelivered-element handler
                do {
                    Object next = ((Launcher) holder.channel).poll();
                    // A Tracker from poll is treated like null, which ends the loop.
                    if (next instanceof Tracker) {
                        next = null;
                    }
                    unit = VoidResult.INSTANCE;
                    if (next == null) {
                        done = null;
                    } else {
                        ElementHandlers.DEFAULT.onUndelivered(next, error);
                        done = unit;
                    }
                } while (done != null);
                return unit;
            }
            case 17: {
                final Throwable error = (Throwable) o1;
                Equality.checkNotNull(error, "it");
                ConsentFetcher owner = (ConsentFetcher) this.owner;
                owner.logger.error("Failed while trying to save consents", error);
                SaveConsentsData data = (SaveConsentsData) this.payload;
                // After logging, a new save request for the same data is launched on the fetcher's
                // scope.
                ConsentSaveRequest request = new ConsentSaveRequest(owner, data, null);
                owner.scope.launch(request);
                return VoidResult.INSTANCE;
            }
            case 18: {
                List list = (List) o1;
                Equality.checkNotNull(list, "it");
                AsyncLauncher launcher = ((ConsentService) this.owner).launcher;
                ConsentCallback target = (ConsentCallback) this.payload;
                launcher.post(new CriteriaCallback(target, 13, list));
                return VoidResult.INSTANCE;
            }
            case 19: {
                final Throwable error = (Throwable) o1;
                Equality.checkNotNull(error, "it");
                AsyncLauncher launcher = ((ConsentService) this.owner).launcher;
                ErrorTarget target = (ErrorTarget) this.payload;
                launcher.post(new IndexedAction(28, target));
                return VoidResult.INSTANCE;
            }
            case 20: {
                return removeSubscription(o1);
            }
            case 21: {
                return removeCallback(o1);
            }
            case 22: {
                return shutdownWith(o1);
            }
            case 23: {
                ((ScrollEventImpl) this.owner).record(o1);
                SearchCallback callback = (SearchCallback) this.payload;
                // The callback is optional; the event is recorded either way.
                if (callback != null) {
                    callback.accept(o1);
                }
                return VoidResult.INSTANCE;
            }
            case 24: {
                final Throwable error = (Throwable) o1;
                ((HandlerHolder) this.owner).handler.removeCallbacks((HandlerRunnable) this.payload);
                return VoidResult.INSTANCE;
            }
            case 25: {
                Offset offset = ((Offset) o1).plus((Offset) this.payload);
                ((DrawHolder) this.owner).update(offset);
                return VoidResult.INSTANCE;
            }
            case 26: {
                String item = (String) o1;
                Equality.checkNotNull(item, "item");
                // Brand selection clears the previous model state, then picks the first model of
                // the new brand; getModels must not be empty or get(0) throws.
                BrandModelFilter filter = (BrandModelFilter) this.owner;
                if (filter != null) {
                    filter.selectedModels = null;
                }
                if (filter != null) {
                    filter.brand = null;
                }
                if (filter != null) {
                    filter.model = null;
                }
                if (filter != null) {
                    filter.details = null;
                }
                if (filter != null) {
                    filter.brand = item;
                }
                if (filter != null) {
                    filter.model = (String) filter.getModels().get(0);
                }
                if (filter != null) {
                    String model = filter.model;
                    // A null model is shown as "Any".
                    filter.selectedModels = Lists.of(new String[]{model == null ? "Any" : model});
                }
                if (filter != null) {
                    filter.refresh(false);
                }
                DisplayUtils.logEvent("home_page_brand_selected", AnalyticsHelper.mapOf(new KeyValuePair("brand", item)));
                HashMap map;
                if (filter != null) {
                    map = filter.getQueryParams();
                } else {
                    map = null;
                }
                // The result action only runs when the filter exists and returns a HashMap.
                if (map instanceof HashMap) {
                    result = map;
                }
                if (result != null) {
                    ((ResultAction) this.payload).invoke(result);
                }
                return VoidResult.INSTANCE;
            }
            case 27: {
                PopupPositionProvider provider = (PopupPositionProvider) this.payload;
                PopupLayout layout = (PopupLayout) this.owner;
                layout.setPositionProvider(provider);
                layout.updatePosition();
                // The provider is set before updatePosition so the new position uses it.
                return new PopupResult();
            }
            case 28: {
                WebView view = (WebView) o1;
                Equality.checkNotNull(view, "webViewInstance");
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setDomStorageEnabled(true);
                view.getSettings().setSupportZoom(true);
                String session = com.criteo.publisher.model.l.t().a();
                view.addJavascriptInterface(new SdkBridge(session), "ucMobileSdk");
                Object callback = this.payload;
                view.addJavascriptInterface(new ScrollStateBridge((UnaryFunction) callback), "scrollTracker");
                CardPageState pageState = (CardPageState) this.owner;
                view.setWebViewClient(new NavigationWebViewClient(0, pageState));
                // The URL loads only when the view has none yet, so running this again does not
                // reload a page already shown.
                if (view.getUrl() == null) {
                    view.loadUrl(pageState.url);
                }
                return VoidResult.INSTANCE;
            }
            default: {
                PostcodeDistanceFilter filter = (PostcodeDistanceFilter) o1;
                Bundle bundle = StringUtils.bundleOf("item_name", "current_location");
                SearchHolder holder = (SearchHolder) this.owner;
                // Two analytics events are logged before the filter is applied; the producer is
                // optional and runs last.
                FirebaseAnalytics.getInstance((AppContext) holder.context).logEvent("selected_search_criteria", bundle);
                FirebaseAnalytics.getInstance((AppContext) holder.context).logEvent("use_current_location", null);
                ((SearchListener) holder.listener).apply(filter);
                ProducerFunction producer = (ProducerFunction) this.payload;
                if (producer != null) {
                    producer.invoke();
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
