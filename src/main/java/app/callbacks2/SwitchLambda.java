/*
 * Adapts many unrelated callbacks into one Kotlin one-argument function: the constructor fixes a
 * kind and a captured target, and each invoke call casts its argument and the target to the types
 * that kind expects, then forwards, stores or converts. Kinds 0 to 23 each have their own branch,
 * and any other kind falls to the default branch, which logs a failed request. Most branches
 * return Unit. Kinds 16 and 17 return strings for collection and map printing, and kind 21 returns
 * a converted colour. Kind 4 nests a second instance of this class as its target and calls it.
 */
package app.callbacks2;

import app.ui.actions.ActionContinuation;
import app.ui.actions.ActionLambda;

import H6.E_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import Oa.e0_2;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Location;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.DeleteAccountActivity;
import com.jaldero.activity.EmphasizedLocationActivity;
import com.jaldero.activity.LocationActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.SearchFragment;
import com.facebook.login.LoginManager;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.errors.UsercentricsError;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;

import e2.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlinx.coroutines.CancellableContinuation;
import l0.P_2;

import okhttp3.Call;
import okhttp3.WebSocket;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;

import na.U_2;

import app.tabs.ConsentErrorCallback;

import r0.C_2;

import kotlin.Unit;

import x0.s_2;

import app.consent2.ConsentHelper;
import app.consent2.ConsentsCallback;
import app.task.TaskRunner;
import app.tabs.PriceHistoryUpdater;
import app.tabs.ToastRunnable;
import app.util4.AppUtils2;
import app.solnovio.ui.LocationLookupCallback;

/**
 * The pair (kind, target) is the whole state; both are final, so one instance always runs the same
 * branch against the same object.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; it must agree with the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * super(1) declares the lambda's arity as one parameter, matching Function1.
     */
    public SwitchLambda(int switchId, Object ref) {
        super(1);
        this.kind = switchId;
        this.target = ref;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        // Each branch casts obj before using it, so a caller passing the wrong argument type for
        // this kind gets a ClassCastException rather than a silent no-op.
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ((ConsentsCallback) captured).i(list);
                return unit;
            }
            case 1: {
                ReusableGraphicsLayerScope dst = (ReusableGraphicsLayerScope) obj;
                P_2 src = (P_2) captured;
                dst.setScaleX(src.N);
                dst.setScaleY(src.O);
                dst.setAlpha(src.P);
                float f = src.Q;
                // Each setter marks its field as changed only when the value differs, so the
                // scope records just the fields that changed.
                dst.setTranslationX(f);
                float f2 = src.R;
                dst.setTranslationY(f2);
                dst.setShadowElevation(src.S);
                float f5 = src.T;
                dst.setRotationX(f5);
                float f6 = src.U;
                dst.setRotationY(f6);
                float f7 = src.V;
                dst.setRotationZ(f7);
                float f8 = src.W;
                dst.setCameraDistance(f8);
                ComposeCallsKt.setTransformOrigin(dst, src.X);
                dst.setShape(src.Y);
                boolean z = src.Z;
                dst.setClip(z);
                // The render effect is always null here.
                dst.setRenderEffect(null);
                ComposeCallsKt.setAmbientShadowColor(dst, src.a0);
                ComposeCallsKt.setSpotShadowColor(dst, src.b0);
                int blendMode = src.c0;
                ComposeCallsKt.setCompositingStrategy(dst, blendMode);
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                byte[] bArr = Util.EMPTY_BYTE_ARRAY;
                // On an IOException from the journal writer, the cache is flagged as having
                // journal errors.
                J((DiskLruCache) captured, true);
                return unit;
            }
            case 3: {
                Throwable th = (Throwable) obj;
                ((Call) captured).cancel();
                return unit;
            }
            case 4: {
                // The argument is a kotlin Result; an outer exception is rewrapped as a failure,
                // otherwise the success value is extracted for loading.
                Throwable outerError = ComposeCallsKt.resultExceptionOrNull(obj);
                Object wrapper = outerError != null ? ResultKt.createFailure(outerError) : ComposeCallsKt.resultValueOrNull(obj);
                // The wrapped value is a failure when it is a Result.Failure; only a success is
                // unwrapped and loaded.
                boolean hasFailure = !(wrapper instanceof Result.Failure);
                ConsentErrorCallback cfg = ConsentErrorCallback.INSTANCE;
                // The flag is true when the wrapper is not a Result.Failure, so this block runs
                // only for a successful outer result.
                if (hasFailure) {
                    Object tryResult;
                    try {
                        // Any throwable from b() is caught and turned into a Result failure, so
                        // the status callback and the error callback are mutually exclusive for
                        // one call.
                        tryResult = ((na.L_2) wrapper).b();
                    } catch (Throwable th) {
                        tryResult = ResultKt.createFailure(th);
                    }
                    if (!(tryResult instanceof Result.Failure)) {
                        UsercentricsReadyStatus status = (UsercentricsReadyStatus) tryResult;
                        ((SwitchLambda) captured).invoke(status);
                    }
                    Throwable err = tryResult instanceof Result.Failure ? ((Result.Failure) tryResult).exception : null;
                    if (err != null) {
                        String message = err.getMessage();
                        // A throwable with a null message gets an empty message string.
                        UsercentricsError failure = new UsercentricsError(
                            message == null ? "" : message,
                            err);
                        cfg.invoke(new ya.e_2(failure));
                    }
                }
                // The outer failure is cast to UsercentricsError, so this branch relies on outer
                // failures always being that type.
                Throwable err2 = outerError;
                if (err2 != null) {
                    UsercentricsError scope = (UsercentricsError) err2;
                    cfg.invoke(new ya.e_2(scope));
                }
                return unit;
            }
            case 5: {
                MediationResultPayload payload = (MediationResultPayload) obj;
                Intrinsics.checkNotNullParameter(payload, "it");
                ((U_2) captured).a_2.b().c(new z_2(13, payload));
                return unit;
            }
            case 6: {
                // A null Boolean throws NullPointerException at booleanValue, before k is
                // assigned.
                Boolean bool = (Boolean) obj;
                mb.f_2 svc = (mb.f_2) captured;
                boolean b = bool.booleanValue();
                svc.k = bool;
                na.p_2 state = b ? na.p_2.CCPA_TOGGLES_ON : na.p_2.CCPA_TOGGLES_OFF;
                ra.a ev = eb.c_2.c;
                // When no shared instance is set in eb.c_2.c, a fresh E_2 receives the state; it
                // is not stored back, so the next call creates another one.
                if (ev == null) {
                    ev = new E_2(23);
                }
                ev.n(state);
                return unit;
            }
            case 7: {
                Throwable th2 = (Throwable) obj;
                WebSocket out = (WebSocket) captured;
                // Status 1001 is the RFC 6455 "going away" close code, sent when the failure
                // arrives; the reason is left empty.
                out.close(1001, null);
                return unit;
            }
            case 8: {
                ArrayList result = (ArrayList) obj;
                CarDetailsActivity act = (CarDetailsActivity) captured;
                act.runOnUiThread(new PriceHistoryUpdater(act, 2));
                return unit;
            }
            case 9: {
                // Unboxing makes a null argument throw NullPointerException.
                boolean success = (Boolean) obj;
                DeleteAccountActivity act2 = (DeleteAccountActivity) captured;
                // On success, the token, login session and email are cleared, and saveUserInfo
                // persists the cleared values before the toast is posted. Variant 0 is shown on
                // success and variant 1 on failure.
                if (success) {
                    AppUtils2.userToken = null;
                    LoginManager store = LoginManager.getInstance();
                    store.logOut();
                    AppUtils2.email = null;
                    AppUtils2.saveUserInfo();
                    act2.runOnUiThread(new ToastRunnable(act2, 0));
                } else {
                    act2.runOnUiThread(new ToastRunnable(act2, 1));
                }
                return unit;
            }
            case 10: {
                ArrayList list2 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                Activity act3 = (EmphasizedLocationActivity) captured;
                // The list is handed to the UI thread because the callback may arrive off the main
                // thread; the same holds for kind 11.
                act3.runOnUiThread(new TaskRunner(act3, 12, list2));
                return unit;
            }
            case 11: {
                ArrayList list3 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(list3, "it");
                Activity act4 = (LocationActivity) captured;
                act4.runOnUiThread(new TaskRunner(act4, 13, list3));
                return unit;
            }
            case 12: {
                UsercentricsReadyStatus statusObj = (UsercentricsReadyStatus) obj;
                Intrinsics.checkNotNullParameter(statusObj, "status");
                MainTabActivity hostAct = (MainTabActivity) captured;
                // When consent must still be collected, the consent UI is shown. Otherwise the
                // stored consents are applied directly without any UI.
                if (statusObj.getShouldCollectConsent()) {
                    ConsentHelper.showConsentUi(hostAct);
                } else {
                    List consents = statusObj.getConsents();
                    ConsentHelper.applyConsents(hostAct, consents);
                }
                return unit;
            }
            case 13: {
                C_2 ev2 = (C_2) obj;
                r0.c_2 node = (r0.c_2) captured;
                // The node handles the event first, and only then is the optional listener i told,
                // so the listener sees the node's updated state.
                node.g(ev2);
                Function1 next = node.i;
                if (next != null) {
                    next.invoke(ev2);
                }
                return unit;
            }
            case 14: {
                Bb.a stateSnap = (Bb.a) obj;
                Intrinsics.checkNotNullParameter(stateSnap, "it");
                e0_2 filterState = stateSnap.b;
                A8.f_2 vendor = filterState.d;
                rb.i self = (rb.i) captured;
                // The vendor and the b value from the new snapshot replace the stored ones before
                // the handler, if present, is reapplied with them.
                self.e = vendor;
                self.h = filterState.b;
                H3.g_2 handler = self.n;
                if (handler != null) {
                    self.a(handler);
                }
                return unit;
            }
            case 15: {
                boolean isChecked = (Boolean) obj;
                UCSecondLayerFooter footer = (UCSecondLayerFooter) captured;
                tb.c_2 vm = footer.a0;
                if (vm != null) {
                    // Writes the checkbox state into the view model's nested state object. Nothing
                    // else is notified here.
                    vm.e.o = isChecked;
                    return unit;
                }
                // viewModel is a late-initialised property; calling this before it is set throws
                // instead of writing the state.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 16: {
                Object item = obj;
                AbstractCollection col = (AbstractCollection) captured;
                // An element that is the collection itself prints as a placeholder, which stops
                // toString from recursing forever.
                return item == col ? "(this Collection)" : String.valueOf(item);
            }
            case 17: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) captured;
                // getClass on a null map throws NullPointerException before any building starts.
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object k = entry.getKey();
                // The key and the value are each checked against the map itself, so a map holding
                // itself as a key or value still prints.
                sb.append(k == map ? "(this Map)" : String.valueOf(k));
                sb.append('=');
                Object v = entry.getValue();
                sb.append(v == map ? "(this Map)" : String.valueOf(v));
                return sb.toString();
            }
            case 18: {
                Throwable th3 = (Throwable) obj;
                s_2 model = (s_2) captured;
                CancellableContinuation cbRef = model.c;
                if (cbRef != null) {
                    // The pending continuation is cancelled with the same throwable, so its waiter
                    // sees the failure as the cause.
                    cbRef.cancel(th3);
                }
                // Clearing the reference makes a second failure a no-op and drops the link to the
                // finished continuation.
                model.c = null;
                return unit;
            }
            case 19: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "it");
                ActionLambda act5 = (ActionLambda) captured;
                act5.invoke(key);
                return unit;
            }
            case 20: {
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th4, "it");
                ActionContinuation kont = (ActionContinuation) captured;
                kont.invoke(th4);
                return unit;
            }
            case 21: {
                AnimationVector4D modifier = (AnimationVector4D) obj;
                // The components map as L from V2 clamped to 0..1, a from V3 and b from V4 clamped
                // to -0.5..0.5, and alpha from V1 clamped to 0..1. For example, V1=1.3, V2=-0.1,
                // V3=0.7 and V4=0.2 give L=0, a=0.5, b=0.2 and alpha=1.
                float r1 = modifier.getV2();
                float v = r1 < 0.0f ? 0.0f : r1;
                v = v > 1.0f ? 1.0f : v;
                float r2 = modifier.getV3();
                float v2 = r2 < -0.5f ? -0.5f : r2;
                v2 = v2 > 0.5f ? 0.5f : v2;
                float r3 = modifier.getV4();
                float v3 = r3 < -0.5f ? -0.5f : r3;
                v3 = v3 > 0.5f ? 0.5f : v3;
                float r4 = modifier.getV1();
                float v4 = r4 < 0.0f ? 0.0f : r4;
                v4 = v4 > 1.0f ? 1.0f : v4;
                // The clamped components are built in the Oklab colour space and then converted to
                // the captured colour space.
                long colorVec = ColorKt.Color(v, v2, v3, v4, ColorSpaces.INSTANCE.getOklab());
                return ComposeCallsKt.convertColor(colorVec, (ColorSpace) captured);
            }
            case 22: {
                Location loc = (Location) obj;
                LocationLookupCallback resolver = (LocationLookupCallback) captured;
                resolver.invoke(loc);
                return unit;
            }
            case 23: {
                Boolean toggle = (Boolean) obj;
                SearchFragment fragment = (SearchFragment) captured;
                // A null Boolean throws NullPointerException when unboxed.
                fragment.setWillSubscribeToThisSearch(toggle.booleanValue());
                return unit;
            }
            // Reached for every kind other than 0 to 23; the throwable is passed to the logger
            // together with a fixed message.
            default: {
                Object self2 = captured;
                Throwable err3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(err3, "it");
                zb.b_2 handler2 = (zb.b_2) self2;
                handler2.d.c("Request failed", err3);
                return unit;
            }
        }
    }

    // DiskLruCache keeps hasJournalErrors to itself; it is set by reflection.
    private static void J(DiskLruCache cache, boolean hasJournalErrors) {
        try {
            // Looks the field up by name on DiskLruCache itself, so a missing field or a failed
            // access surfaces as IllegalStateException.
            java.lang.reflect.Field field = DiskLruCache.class.getDeclaredField("hasJournalErrors");
            field.setAccessible(true);
            field.setBoolean(cache, hasJournalErrors);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
