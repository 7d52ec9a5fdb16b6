/*
 * Routes a single-argument callback to one of many behaviours chosen by the integer kind. Each
 * case casts target to the object it needs and args to its input. The only constructor shown fixes
 * kind at 26 with a ValueRef target, so instances built through it run the node-traversal case,
 * which stores attached nodes into that ref. Cases 3, 12, 13, 21, 22, 24 and 26 return a computed
 * value. The other cases, and any kind without a case, return VoidResult.INSTANCE. The enqueue
 * helper backs case 15 and holds the store's lock for its whole update.
 */
package app.consent2;

import nodes.ScaleTarget;

import frames.FrameTask;

import function.UnaryFunction;

import runtime.ArityLambda;
import runtime.Equality;
import runtime.ValueRef;

import tasks.ObjectHolder;

import fonts.TypefaceRequest;

import composition.ChoreographerHolder;
import composition.DeferredValue;
import composition.LoopState;
import composition.RecomposeLoop;
import composition.EmptyStateBinding;

import jobs.WorkJob;

import screens.AppContext;

import units.SizeValue;
import units.PackedValue;

import signals.CompletionHandle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import snapshots.ScopeMap;
import snapshots.ReadObserverStore;
import snapshots.StateRecord;

import serializers.PolymorphicTypeSerializer;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.CarDetailsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import support.StringUtils;
import support.NavEntry;

import descriptors.ContextualKind;

import navigation.EntryOwner;

import primitives.StringDescriptor;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import graphics.LayerScope;

import consentsdk.ConsentResult;

import org.json.JSONObject;

import results.VoidResult;

import utils.AnalyticsHelper;
import utils.Headers;

import containers.ItemSink;

import strings.TextJoiner;

import builders.Transliterator;

import billing.SelectedCarHolder;

import consentview.DisclosuresView;

import app.ui.actions.ActionContinuation;

/**
 * Library kinds of the merged DispatchLambda (Compose runtime, snapshot, text, input and graphics
 * callbacks, kotlinx.serialization descriptor builders, navigation entry tasks, SDK log and error
 * reporters), moved here unchanged: nothing in the app builds them and their internals are not
 * public. Out of the build.
 */
public class DispatchLambdaLibraryCopy {
    /**
     * Selects the case that invoke runs; because it is final, one instance always runs the same
     * case.
     */
    public final int kind;
    /**
     * Receiver of the chosen behaviour, whose type differs per case and is recovered by an
     * unchecked cast, so a target of the wrong type fails with ClassCastException only when invoke
     * runs.
     */
    public final Object target;

    /**
     * Only ref is kept, as the target that case 26 writes into; tasks and node are not stored.
     */
    public DispatchLambdaLibraryCopy(ObjectHolder tasks, modifiers.TreeNode node, ValueRef ref) {
        this.kind = 26;
        this.target = ref;
    }

    /**
     * Records one read of lambda against the active scope map's current scope and token. The whole
     * update runs under store.lock, so concurrent callers do not interleave changes to the shared
     * map. Both the active map and its current scope must be non-null, or checkNotNull fails
     * before anything is recorded.
     */
    private Object enqueue(Object lambda) {
        ReadObserverStore store = (ReadObserverStore) target;
        synchronized (store.lock) {
            ScopeMap launchQueue = store.activeMap;
            Equality.checkNotNull(launchQueue);
            Object observer = launchQueue.currentScope;
            Equality.checkNotNull(observer);
            int value = launchQueue.currentToken;
            // The per-scope read map is created lazily: on first use it is made, cached as
            // readValues and registered under the observer in scopeValues, so later reads in the
            // same scope reuse it.
            containers.ReadCountMap entry = launchQueue.readValues;
            if (entry == null) {
                entry = new containers.ReadCountMap();
                launchQueue.readValues = entry;
                launchQueue.scopeValues.set(observer, entry);
            }
            launchQueue.recordRead(lambda, value, observer, entry);
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Dispatches on kind. args is cast per case, so an argument of the wrong type raises
     * ClassCastException, and a null where a case checks its parameter fails that check.
     */
    public final Object invoke(Object args) {
            switch (kind) {
                case 3: { // typeface cache resolve
                    TypefaceRequest cacheKey = (TypefaceRequest) args;
                    // Rebuilds the request with its first field set to null, keeping weight,
                    // style, synthesis and resource key, so the resolver sees a request that
                    // differs from the input only in that field.
                    TypefaceRequest resolvedKey = new TypefaceRequest(null, cacheKey.weight, cacheKey.style, cacheKey.synthesis, cacheKey.resourceKey);
                    return ((fonts.TypefaceResolver) target).resolve(resolvedKey).value;
                }
                case 4: { // removes the frame callback once the job completes
                    Throwable exception = (Throwable) args;
                    // The throwable is not inspected: the frame callback is removed whether the
                    // job finished normally or failed.
                    ChoreographerHolder.choreographer.removeFrameCallback((FrameTask) target);
                    return VoidResult.INSTANCE;
                }
                case 5: { // shuts the loop down once the effect job has completed
                    Throwable cause = (Throwable) args;
                    // The completion cause, which may be null, is chained onto the cancellation so
                    // the shutdown reason carries it.
                    CancellationException ce = new CancellationException("Recomposer effect job completed");
                    ce.initCause(cause);
                    RecomposeLoop recomposer = (RecomposeLoop) target;
                    synchronized (recomposer.stateLock) {
                        // With a runner job present, the state moves to ShuttingDown only if it is
                        // still unset (compareAndSet from null), the job is cancelled with the
                        // chained exception, and a continuation is attached to run when it
                        // finishes. Without a runner, the close cause is stored and the state goes
                        // straight to ShutDown.
                        WorkJob finalizedJob = recomposer.runnerJob;
                        if (finalizedJob != null) {
                            recomposer.state.compareAndSet(null, LoopState.ShuttingDown);
                            finalizedJob.cancel(ce);
                            recomposer.workContinuation = null;
                            finalizedJob.onCompletion(new ActionContinuation(recomposer, 22, cause));
                        } else {
                            recomposer.closeCause = ce;
                            recomposer.state.compareAndSet(null, LoopState.ShutDown);
                        }
                    }
                    return VoidResult.INSTANCE;
                }
                case 6: {
                    ((EmptyStateBinding) target).handle(args);
                    return VoidResult.INSTANCE;
                }
                case 7: { // marks state records before adding them
                    // Only StateRecord items are marked before being added; any other item goes to
                    // the sink as it is.
                    if (args instanceof StateRecord) {
                        ((StateRecord) args).markUsed(4);
                    }
                    ((ItemSink) target).add(args);
                    return VoidResult.INSTANCE;
                }
                case 8: { // reports the error
                    Throwable ex = (Throwable) args;
                    // checkParameter fails on a null throwable before anything is reported.
                    Equality.checkParameter(ex, "it");
                    ((reporting.ErrorReporter) target).report(ex);
                    return VoidResult.INSTANCE;
                }
                case 9: { // debug log
                    String msg = (String) args;
                    Equality.checkParameter(msg, "debugMsg");
                    ((logs.LogFacade) target).logger.debug(msg, null);
                    return VoidResult.INSTANCE;
                }
                case 10: {
                    units.UnitScale event = (units.UnitScale) args;
                    ((ScaleTarget) target).setScale(event);
                    return VoidResult.INSTANCE;
                }
                case 11: { // completes the handle
                    Throwable e = (Throwable) args;
                    ((CompletionHandle) target).complete();
                    return VoidResult.INSTANCE;
                }
                case 12: { // key handler nullable invoke
                    keys.KeyHandler handler = ((keys.KeyInputNode) target).onKey;
                    // No key handler set: the event is left unhandled (FALSE) for other handlers.
                    return handler != null ? handler.handle(args) : Boolean.FALSE;
                }
                case 13: { // WebView factory lambda
                    Context ctx = (Context) args;
                    Equality.checkParameter(ctx, "it");
                    // The context is only null-checked; every call returns the same pre-built
                    // WebView held as target.
                    return (WebView) target;
                }
                case 14: { // invokes every callback in the list
                    // Iterates by index up to the size read once before the loop. Each callback
                    // gets the same args, and their results are discarded.
                    List callbacks = (List) target;
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((UnaryFunction) callbacks.get(i)).invoke(args);
                    }
                    return VoidResult.INSTANCE;
                }
                case 15: {
                    return enqueue(args);
                }
                case 16: { // buildSerialDescriptor + annotations copy
                    descriptors.DescriptorBuilder builder = (descriptors.DescriptorBuilder) args;
                    Equality.checkParameter(builder, "$this$buildSerialDescriptor");
                    SerialDescriptor descriptor = ((serializers.CompositeSerializer) target).first.getDescriptor();
                    // Annotations come from the first serializer's descriptor. When that
                    // descriptor is null or yields null, Headers.empty is used instead, so
                    // builder.annotations is never left null.
                    List annotations = descriptor != null ? descriptor.d() : null;
                    if (annotations == null) {
                        annotations = Headers.empty;
                    }
                    builder.annotations = annotations;
                    return VoidResult.INSTANCE;
                }
                case 17: { // buildSerialDescriptor for polymorphic
                    descriptors.DescriptorBuilder builder = (descriptors.DescriptorBuilder) args;
                    Equality.checkParameter(builder, "$this$buildSerialDescriptor");
                    descriptors.DescriptorBuilder.element(builder, "type", StringDescriptor.INSTANCE);
                    // Declares two elements: type, described as a string, and value, described as
                    // a contextual descriptor named after the base class's simple name. For a base
                    // class whose simpleName is Foo, the value's serial name is
                    // kotlinx.serialization.Polymorphic<Foo>.
                    descriptors.DescriptorBuilder.element(builder, "value", Transliterator.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicTypeSerializer) target).baseClass.simpleName() + ">", ContextualKind.INSTANCE, new SerialDescriptor[0], descriptors.ClassKind.INSTANCE));
                    builder.annotations = Headers.empty;
                    return VoidResult.INSTANCE;
                }
                case 21: { // element name and serial name
                    // Builds the text as element name, colon, space, then b() of the element's
                    // descriptor at the same index. For index 0 named id, the result starts with
                    // "id: ". An index outside either array throws ArrayIndexOutOfBoundsException.
                    int index = ((Number) args).intValue();
                    descriptors.ClassDescriptor element = (descriptors.ClassDescriptor) target;
                    return element.elementNames[index] + ": " + element.elementDescriptors[index].b();
                }
                case 22: { // creates a task for the entry
                    NavEntry message = (NavEntry) args;
                    Equality.checkParameter(message, "entry");
                    EntryOwner holder = (EntryOwner) target;
                    // A new EntryTask is created for each entry, tied to the owner held as target.
                    Object job = new app.task.EntryTask(holder, 1, message);
                    return job;
                }
                case 23: { // empty descriptor annotations
                    descriptors.DescriptorBuilder builder = (descriptors.DescriptorBuilder) args;
                    Equality.checkParameter(builder, "$this$buildSerialDescriptor");
                    builder.annotations = Headers.empty;
                    return VoidResult.INSTANCE;
                }
                case 24: { // element name and serial name
                    int index = ((Number) args).intValue();
                    PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) target;
                    // Joins the entry at index in e and b() of k(index) with a colon and a space,
                    // in the same shape as case 21; an index out of range fails.
                    return descriptor.e[index] + ": " + descriptor.k(index).b();
                }
                case 25: { // triple descriptor elements
                    descriptors.DescriptorBuilder builder = (descriptors.DescriptorBuilder) args;
                    Equality.checkParameter(builder, "$this$buildClassSerialDescriptor");
                    serializers.CompositeSerializer memo = (serializers.CompositeSerializer) target;
                    // Elements are declared in the fixed order first, second, third, each taking
                    // the descriptor of the matching serializer.
                    descriptors.DescriptorBuilder.element(builder, "first", memo.first.getDescriptor());
                    descriptors.DescriptorBuilder.element(builder, "second", ((KSerializer) memo.second).getDescriptor());
                    descriptors.DescriptorBuilder.element(builder, "third", ((KSerializer) memo.third).getDescriptor());
                    return VoidResult.INSTANCE;
                }
                case 26: { // continues traversal only into attached nodes
                    nodes.TraversalAction action;
                    // Detached nodes are skipped along with their whole subtree and are not
                    // recorded. Each attached node overwrites r.value, so after a full traversal
                    // the ref holds the last attached node visited.
                    if (!((modifiers.TreeNode) args).attached) {
                        action = nodes.TraversalAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        ValueRef r = (ValueRef) target;
                        r.value = args;
                        action = nodes.TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
                case 27: { // ShadowElement update
                    LayerScope layer = (LayerScope) args;
                    ShadowGraphicsLayerElement el = (ShadowGraphicsLayerElement) target;
                    // Elevation is the stored value times the density's scale, so a stored 4 at
                    // scale 2.5 becomes 10.
                    layer.setElevation(layer.density.getScale() * el.a_2);
                    layer.setShape(el.b);
                    // Bit 16384 is added to changedFlags only when clip actually changes, so
                    // reapplying the same clip leaves the flags untouched.
                    if (layer.clip != el.c) {
                        layer.changedFlags |= 16384;
                        layer.clip = el.c;
                    }
                    layer.setAmbientColor(el.d);
                    layer.setSpotColor(el.e);
                    return VoidResult.INSTANCE;
                }
                case 28: { // writes the node under the current tag
                    kotlinx.serialization.json.b_2 jsonElement = (kotlinx.serialization.json.b_2) args;
                    Equality.checkParameter(jsonElement, "node");
                    jsontree.JsonTreeWriter builder = (jsontree.JsonTreeWriter) target;
                    // The element is stored under the last entry of tagStack, the key taken from
                    // the writer's current tag stack.
                    builder.putElement((String) utils.CollectionUtils.last(builder.tagStack), jsonElement);
                    return VoidResult.INSTANCE;
                }
            }
            // Kinds without a case, such as 0 to 2 and 18 to 20, end here with no effect.
            return VoidResult.INSTANCE;
    }
}
