/*
 * A single one-argument function whose behaviour is picked by the integer kind fixed at
 * construction. The owner and payload fields are two captured objects whose real types differ by
 * kind and are cast inside each branch of invoke, so a caller must pair each kind with matching
 * objects or the cast fails with ClassCastException. Many branches take a Throwable and act as
 * completion handlers that detach a subscription, callback, listener, frame callback or runnable
 * from its owner, several of them under the owner's lock. The other branches draw content, turn
 * pointer samples into a velocity, dispatch drag deltas, set up compositions and web views, route
 * login and consent results, format retention text and apply filter selections. Most branches
 * return Unit; kinds 7, 8, 13, 15 and 27 return a value instead.
 */
package app.ui.actions;

import app.util4.AppUtils2;
import ui.binding.LoginWithEmailBinding;
import app.tabs.UserSessionBridge;
import channels.Launcher;
import kotlinx.coroutines.channels.SendChannel;
import channels.Tracker;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import concurrency.CoroutineContextHolder;
import consent.ConsentRepository;
import consent.SaveConsentsTask;
import containers.SearchCallback;
import kotlin.Pair;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import dispatchers.HandlerHolder;
import app.coroutines.AsyncLauncher;
import app.filter.BrandModelFilter;
import app.filter.PostcodeDistanceFilter;
import kotlinx.coroutines.flow.MutableStateFlow;
import foundation.ActionHolderCallback;
import foundation.AdListener;
import foundation.AdLoader;
import foundation.AdSizeState;
import foundation.DragHolder;
import foundation.DragState;
import androidx.compose.foundation.gestures.Orientation;
import foundation.PointerOffset;
import foundation.SlopConstants;
import kotlin.jvm.functions.Function0;
import function.UnaryFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorFilter;
import graphics.ImagePainter;
import androidx.compose.ui.graphics.painter.Painter;
import handlers.ElementHandlers;
import androidx.core.os.BundleKt;
import app.model.ActionHolder;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.Interaction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lazylist.FlowSet;
import app.solnovio.ui.PostcodeLocator;
import app.login.views.LoginWithEmailRunnable;
import node.DrawHolder;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import platform.ChoreographerHolder;
import platform.ConfigurationCallbacks;
import androidx.compose.ui.unit.Density;
import android.view.Choreographer.FrameCallback;
import platform.FrameHolder;
import androidx.compose.ui.platform.CompositionLocalsKt;
import platform.ResourceCallbacks;
import platform.ViewCompositionContent;
import app.ui.embedding.ViewCompositionHandle;
import platform.ViewCompositionHolder;
import platform.ViewLifecycleObserver;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;
import app.search.Failure;
import app.search.Result;
import app.search.Success;
import runtime.ActionHolderSubscription;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import runtime.ScrollEventImpl;
import runtime.SessionStore;
import runtime.ShutdownHolder;
import androidx.compose.runtime.Recomposer;
import app.main.SearchSelectionListener;
import app.listing.TaskRunnable;
import app.consent3.ConsentService;
import app.consent.tcf.VendorDetailsBuilder;
import kotlin.text.StringsKt;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import app.card.WebPageViewModel;
import app.card.NavigationWebViewClient;
import app.card.ScrollStateBridge;
import windows.PopupLayout;
import windows.PopupResult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Choreographer;
import androidx.lifecycle.LifecycleOwner;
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

public final class ActionContinuation extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 28 have their own cases, and any other value reaches the
     * default branch, which treats the argument as a PostcodeDistanceFilter.
     */
    public final int kind;
    /**
     * The object a branch acts on; its expected type differs per kind, for example a SessionStore
     * for kind 20 and a Context for kinds 7 and 8.
     */
    public final Object owner;
    /**
     * Second captured value. Kinds 22, 23 and the default branch check it for null before use; the
     * other branches cast and use it directly.
     */
    public final Object payload;

    /**
     * The argument order (owner, kind, payload) differs from the field order; super(1) declares an
     * arity of one for the Lambda base.
     */
    public ActionContinuation(Object owner, int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 20: removes the payload subscription from the store's subscribers and, once the
     * collection is empty, resets the store state to 0. With two subscribers, the first removal
     * leaves the state alone and the second sets it to 0. The error argument is cast but not
     * otherwise used.
     */
    private final Object removeSubscription(Object error) {
        final Throwable cause = (Throwable) error;
        SessionStore store = (SessionStore) owner;
        Object lock = store.lock;
        ActionHolderSubscription subscription = (ActionHolderSubscription) this.payload;
        // The removal and the emptiness check run under one lock, so other code synchronizing on
        // store.lock can't add a subscriber between them.
        synchronized (lock) {
            store.subscribers.remove(subscription);
            if (store.subscribers.isEmpty()) {
                store.state.set(0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 21: removes the payload from the holder's target list while holding holder.source.
     * ArrayList.remove(Object) drops only the first equal element and does nothing if the element
     * is absent.
     */
    private final Object removeCallback(Object error) {
        final Throwable cause = (Throwable) error;
        ActionHolder holder = (ActionHolder) owner;
        Object lock = holder.source;
        Object callback = this.payload;
        synchronized (lock) {
            ((ArrayList) holder.target).remove(callback);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 22: the payload is a previously recorded error. A non-cancellation cause is attached to
     * it as a suppressed exception, the result is stored in holder.error, and the event flow moves
     * to ShutDown only if it still holds null, so an existing value is kept.
     */
    private final Object shutdownWith(Object error) {
        Throwable cause = (Throwable) error;
        ShutdownHolder holder = (ShutdownHolder) owner;
        Object lock = holder.source;
        Throwable previous = (Throwable) this.payload;
        synchronized (lock) {
            if (previous != null) {
                if (cause != null) {
                    // A CancellationException is discarded here, so an ordinary cancellation is
                    // never recorded as a suppressed exception on the earlier error.
                    if (cause instanceof CancellationException) {
                        cause = null;
                    }
                    if (cause != null) {
                        ExceptionsKt.addSuppressed(previous, cause);
                    }
                }
            } else {
                previous = null;
            }
            holder.error = previous;
            MutableStateFlow event = holder.event;
            Recomposer.State state = Recomposer.State.ShutDown;
            // Dereferences the flow so that a null event fails here with NullPointerException
            // before the compare-and-set.
            event.getClass();
            event.compareAndSet(null, state);
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument means something different for each kind: a draw scope, a Throwable from a
     * completion, a pointer change, a packed position, a result, a list, a name, a WebView or a
     * filter. It is unused by kinds 7, 8, 13 and 27.
     */
    @Override
    public final Object invoke(Object o1) {
        // Used only by kind 4, as the replacement for a NaN y velocity.
        float zero = 0.0F;
        // Holds the retention value looked up in kind 15 and the selection map built in kind 26;
        // it stays null when neither is found.
        Object result = null;
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 draw the child content first and then the painter on top of it
                // with the payload colour filter; kind 0 reads the painter from an ImagePainter
                // owner, while kind 1 uses the owner itself as the painter.
                ContentDrawScope scope = (ContentDrawScope) o1;
                scope.drawContent();
                ComposeCalls.drawPainter(scope, ((ImagePainter) owner).painter, (ColorFilter) this.payload, 0.0F);
                return Unit.INSTANCE;
            }
            case 1: {
                ContentDrawScope scope = (ContentDrawScope) o1;
                scope.drawContent();
                ComposeCalls.drawPainter(scope, (Painter) owner, (ColorFilter) this.payload, 0.0F);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 ignores the throwable and emits the payload interaction on the owner
                // through tryEmit, which does not suspend.
                final Throwable error = (Throwable) o1;
                Interaction event = (Interaction) this.payload;
                ((MutableInteractionSource) owner).tryEmit(event);
                return Unit.INSTANCE;
            }
            case 3: {
                final Throwable error = (Throwable) o1;
                ((AdLoader) owner).client.unregister((AdListener) this.payload);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 adds the pointer sample to the tracker and builds a two-axis limit from
                // the density read through the callback node. It then computes the velocity under
                // that limit, clears the tracker, and forwards the result on the callback's events
                // channel if there is one.
                PointerInputChange sample = (PointerInputChange) o1;
                VelocityTracker tracker = (VelocityTracker) owner;
                VelocityTrackerKt.addPointerInputChange(tracker, sample);
                ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
                ActionHolderCallback callback = (ActionHolderCallback) this.payload;
                float density = ((Density) CompositionLocalConsumerModifierNodeKt.currentValueOf(callback, densityLocal)).getDensity();
                long maxVelocity = ComposeCalls.velocity(density, density);
                // Rejects the limit unless both its x and y components are above zero; the
                // exception message prints the rejected limit.
                if (!(ComposeCalls.velocityX(maxVelocity) > 0.0f) || !(ComposeCalls.velocityY(maxVelocity) > 0.0f)) {
                    throw new IllegalArgumentException("maximumVelocity should be a positive value. You specified=" + ComposeCalls.velocityString(maxVelocity));
                }
                long velocity = ComposeCalls.calculateVelocity(tracker, maxVelocity);
                // The history is cleared after reading so the next gesture starts empty.
                tracker.resetTracking();
                SendChannel scheduler = callback.events;
                // When the events channel is null, the velocity is computed and the tracker
                // cleared, but nothing is sent.
                if (scheduler != null) {
                    int slop = SlopConstants.value;
                    // A NaN component is replaced by zero on its own axis, so a velocity of (NaN,
                    // 120) is sent as (0, 120).
                    long offset = ComposeCalls.velocity(Float.isNaN(ComposeCalls.velocityX(velocity)) ? 0.0f : ComposeCalls.velocityX(velocity), !Float.isNaN(ComposeCalls.velocityY(velocity)) ? ComposeCalls.velocityY(velocity) : zero);
                    ComposeCalls.trySend(scheduler, new PointerOffset(offset));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 unpacks the argument and takes the horizontal or vertical component
                // according to the orientation on the payload DragState. The drag state itself is
                // read from the owner holder, which may be a different object.
                long position = ComposeCalls.packedOffset(o1);
                long delta;
                if (((DragState) this.payload).orientation == Orientation.Horizontal) {
                    delta = ComposeCalls.axisOf(1, position);
                } else {
                    delta = ComposeCalls.axisOf(2, position);
                }
                DragState state = ((DragHolder) owner).state;
                // The source is set to 1 before dispatch and handed on to dispatchScroll.
                state.source = 1;
                DragState.Scroller scroller = state.scroller;
                // The scroller path is taken only if a scroller exists and the scroll state can
                // move in at least one direction; otherwise performScroll applies the delta
                // directly.
                if (scroller != null && (state.scrollState.getCanScrollForward() || state.scrollState.getCanScrollBackward())) {
                    scroller.dispatchScroll(delta, state.source, state.dispatcher);
                } else {
                    DragState.performScroll(state, state.scope, delta, 1);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ((Number) o1).longValue();
                AdSizeState adState = (AdSizeState) this.owner;
                float size = adState.pending;
                adState.pending = 0.0f;
                Float value = size;
                ((Function1) this.payload).invoke(value);
                return Unit.INSTANCE;
            }
            case 7: {
                // Kinds 7 and 8 register the payload callbacks on the application context rather
                // than the given one, then return a ViewCompositionHolder holding the context,
                // selector 0 or 1, and those callbacks.
                Context context = (Context) this.owner;
                Context app = context.getApplicationContext();
                ConfigurationCallbacks callbacks = (ConfigurationCallbacks) this.payload;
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
                // Kind 9 removes the payload frame callback from the owner's callback list while
                // holding owner.lock; the throwable is not used.
                final Throwable error = (Throwable) o1;
                FrameHolder owner = (FrameHolder) this.owner;
                FrameCallback callback = (FrameCallback) this.payload;
                synchronized (owner.lock) {
                    owner.callbacks.remove(callback);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final Throwable error = (Throwable) o1;
                ((Choreographer) ((ChoreographerHolder) this.owner).choreographer).removeFrameCallback((FrameCallback) this.payload);
                return Unit.INSTANCE;
            }
            case 11: {
                // Kind 11 does nothing once the handle is disposed. Otherwise it stores the
                // payload as the content. The first lifecycle seen is recorded and observed
                // without setting content here; on later calls, content is set immediately when
                // that lifecycle is at least CREATED.
                ViewLifecycleObserver event = (ViewLifecycleObserver) o1;
                ViewCompositionHandle handle = (ViewCompositionHandle) this.owner;
                if (!handle.disposed) {
                    Lifecycle lifecycle = event.owner.getLifecycle();
                    Function2 content = handle.content = (Function2) this.payload;
                    if (handle.lifecycleOwner == null) {
                        handle.lifecycleOwner = lifecycle;
                        lifecycle.addObserver(handle);
                    } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        ViewCompositionContent wrapped = new ViewCompositionContent(handle, content, 1);
                        Function2 composable = (Function2) ComposableLambdaKt.composableLambdaInstance(-2000640158, true, wrapped);
                        handle.composition.setContent(composable);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Kind 12 stores the received list in the owner state first and only then sets the
                // payload state to false.
                ArrayList list = (ArrayList) o1;
                ((MutableState) this.owner).setValue(list);
                Boolean flag = Boolean.FALSE;
                ((MutableState) this.payload).setValue(flag);
                return Unit.INSTANCE;
            }
            case 13: {
                // Kind 13 removes the payload item from the set's items at once and returns a
                // ViewCompositionHolder with selector 2 that holds the set and the item. Removing
                // an absent item changes nothing.
                FlowSet set = (FlowSet) this.owner;
                Collection collection = set.items;
                Object item = this.payload;
                collection.remove(item);
                return new ViewCompositionHolder(set, 2, item);
            }
            case 14: {
                // Kind 14: on a Success result, a TaskRunnable built from the binding and fragment
                // runs on the UI thread; a Failure runs a LoginWithEmailRunnable instead. Any
                // other Result subtype does nothing, and requireActivity throws if the fragment
                // has no activity.
                Result outcome = (Result) o1;
                Intrinsics.checkNotNullParameter(outcome, "result");
                boolean success = outcome instanceof Success;
                LoginWithEmailFragment fragment = (LoginWithEmailFragment) this.owner;
                if (success) {
                    Activity activity = fragment.requireActivity();
                    LoginWithEmailBinding binding = (LoginWithEmailBinding) this.payload;
                    activity.runOnUiThread(new TaskRunnable(binding, 5, fragment));
                } else if (outcome instanceof Failure) {
                    fragment.requireActivity().runOnUiThread(new LoginWithEmailRunnable(fragment, 2));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Kind 15 builds one bullet line for a vendor entry. The retention value is looked
                // up by the entry's id in the owner's map, and a null owner, map or entry leaves
                // the suffix off. Text " Ads " with value 30 gives the bullet, "Ads (", the
                // retention label, ": 30)"; with no value it gives just the bullet and "Ads".
                IdAndName name = (IdAndName) o1;
                Intrinsics.checkNotNullParameter(name, "idAndName");
                RetentionPeriod period = (RetentionPeriod) this.owner;
                if (period != null) {
                    Map map = period.a;
                    if (map != null) {
                        result = (Integer) map.get(name.a_2);
                    }
                }
                String text = name.b;
                return result != null
                        ? "\u2022 " + StringsKt.trim((CharSequence) text).toString() + " (" + ((VendorDetailsBuilder) this.payload).translations().retentionLabel + ": " + result + ")"
                        : "\u2022 " + StringsKt.trim((CharSequence) text).toString();
            }
            case 16: {
                // Kind 16 first gives the error to the owner handler, then cancels the payload
                // holder's channel with it, and only then drains the elements that remain.
                final Throwable error = (Throwable) o1;
                ((Function1) this.owner).invoke(error);
                CoroutineContextHolder holder = (CoroutineContextHolder) this.payload;
                ((Launcher) holder.channel).cancelWith(error, false);
                Unit unit;
                Unit done;
                // Drain what is left and hand each element to the undelivered-element handler
                do {
                    Object next = ((Launcher) holder.channel).poll();
                    // A Tracker polled from the channel ends the drain the same way an empty poll
                    // does.
                    if (next instanceof Tracker) {
                        next = null;
                    }
                    unit = Unit.INSTANCE;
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
                // Kind 17 logs the save failure and launches a new SaveConsentsTask with the same
                // payload data in the owner's scope; this happens each time the handler runs.
                final Throwable error = (Throwable) o1;
                Intrinsics.checkNotNullParameter(error, "it");
                ConsentRepository owner = (ConsentRepository) this.owner;
                owner.logger.error("Failed while trying to save consents", error);
                SaveConsentsData data = (SaveConsentsData) this.payload;
                SaveConsentsTask request = new SaveConsentsTask(owner, data, null);
                owner.scope.launch(request);
                return Unit.INSTANCE;
            }
            case 18: {
                // Kinds 18 and 19 only schedule the payload callback, so they return before it
                // runs; checkNotNullParameter throws first if the argument is null.
                List list = (List) o1;
                Intrinsics.checkNotNullParameter(list, "it");
                AsyncLauncher launcher = ((ConsentService) this.owner).dispatcher;
                Function1 target = (Function1) this.payload;
                // The loaded list reaches the success callback on the main dispatcher.
                launcher.launchMain(() -> {
                    target.invoke(list);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            case 19: {
                final Throwable error = (Throwable) o1;
                Intrinsics.checkNotNullParameter(error, "it");
                AsyncLauncher launcher = ((ConsentService) this.owner).dispatcher;
                Function1 target = (Function1) this.payload;
                // The failure reaches the error callback on the main dispatcher.
                launcher.launchMain(() -> {
                    target.invoke(error);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            case 20: {
                // Kinds 20 to 22 delegate to the private helpers above.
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
                if (callback != null) {
                    callback.accept(o1);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                final Throwable error = (Throwable) o1;
                ((HandlerHolder) this.owner).handler.removeCallbacks((Runnable) this.payload);
                return Unit.INSTANCE;
            }
            case 25: {
                // Kind 25 combines the argument with the payload through ComposeCalls.plus and
                // passes the combined value to the DrawHolder.
                Object offset = ComposeCalls.plus(o1, this.payload);
                ((DrawHolder) this.owner).update(offset);
                return Unit.INSTANCE;
            }
            case 26: {
                // Kind 26 clears the filter's four selection fields, selects the brand, and takes
                // the first model name as the second selection. The selection list then holds that
                // model, or "Any" when it is null. A brand B whose first model is M gives the list
                // [M]. The analytics event is logged even when the filter is null.
                String item = (String) o1;
                Intrinsics.checkNotNullParameter(item, "item");
                BrandModelFilter filter = (BrandModelFilter) this.owner;
                if (filter != null) {
                    filter.selections = null;
                }
                if (filter != null) {
                    filter.selectedName = null;
                }
                if (filter != null) {
                    filter.secondSelectedName = null;
                }
                if (filter != null) {
                    filter.selectedValue = null;
                }
                if (filter != null) {
                    filter.selectedName = item;
                }
                if (filter != null) {
                    // get(0) throws IndexOutOfBoundsException if the brand has no model names.
                    filter.secondSelectedName = (String) filter.getModelNames().get(0);
                }
                if (filter != null) {
                    String model = filter.secondSelectedName;
                    filter.selections = new ArrayList(CollectionsKt.listOf(new String[]{model == null ? "Any" : model}));
                }
                if (filter != null) {
                    filter.updateSelection(false);
                }
                AppUtils2.logEvent("home_page_brand_selected", MapsKt.mapOf(new Pair("brand", item)));
                HashMap map;
                if (filter != null) {
                    map = filter.buildSelectionMap();
                } else {
                    map = null;
                }
                // The payload callback receives the map only when the filter produced a non-null
                // HashMap; otherwise it is not called.
                if (map instanceof HashMap) {
                    result = map;
                }
                if (result != null) {
                    ((Function1) this.payload).invoke(result);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Kind 27 installs the payload position provider, recomputes the popup position
                // from it, and returns a new PopupResult.
                PopupPositionProvider provider = (PopupPositionProvider) this.payload;
                PopupLayout layout = (PopupLayout) this.owner;
                layout.setPositionProvider(provider);
                layout.updatePosition();
                return new PopupResult();
            }
            case 28: {
                // Kind 28 enables JavaScript, DOM storage and zoom, then exposes the consent SDK
                // session data under the name "ucMobileSdk" and a scroll bridge wrapping the
                // payload callback under "scrollTracker". It also installs a
                // NavigationWebViewClient for the owner page.
                WebView view = (WebView) o1;
                Intrinsics.checkNotNullParameter(view, "webViewInstance");
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setDomStorageEnabled(true);
                view.getSettings().setSupportZoom(true);
                String session = com.usercentrics.sdk.Usercentrics.getInstance().getUserSessionData();
                view.addJavascriptInterface(new UserSessionBridge(session), "ucMobileSdk");
                Object callback = this.payload;
                view.addJavascriptInterface(new ScrollStateBridge((Function1) callback), "scrollTracker");
                WebPageViewModel pageState = (WebPageViewModel) this.owner;
                view.setWebViewClient(new NavigationWebViewClient(0, pageState));
                // getUrl is null only before anything has loaded, so running this again on a view
                // that already has a page does not reload it.
                if (view.getUrl() == null) {
                    view.loadUrl(pageState.url);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default branch: logs the current-location selection and a use-current-location
                // event using the activity as context. It then hands the filter to the ads manager
                // as a SearchSelectionListener and runs the optional payload producer.
                PostcodeDistanceFilter filter = (PostcodeDistanceFilter) o1;
                Bundle bundle = BundleKt.bundleOf(new Pair("item_name", "current_location"));
                PostcodeLocator holder = (PostcodeLocator) this.owner;
                FirebaseAnalytics.getInstance((Context) holder.activity).logEvent("selected_search_criteria", bundle);
                FirebaseAnalytics.getInstance((Context) holder.activity).logEvent("use_current_location", null);
                ((SearchSelectionListener) holder.adsManager).onAddressCriteriaChanged(filter);
                Function0 producer = (Function0) this.payload;
                if (producer != null) {
                    producer.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
