package app.callbacks2;

import app.ui.actions.ActionContinuation;
import app.ui.actions.ActionLambda;

import H6.E_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import Oa.e0_2;

import W4.k_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Location;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.DeleteAccountActivity;
import com.jaldero.activity.EmphasizedLocationActivity;
import com.jaldero.activity.LocationActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.SearchFragment;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;

import e2.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import l0.L_2;
import l0.P_2;
import l0.p_2;

import na.U_2;

import app.tabs.ConsentErrorCallback;

import r0.C_2;

import kotlin.Unit;
import td.n_2;
import td.o_2;

import x0.s_2;

import app.consent2.ConsentHelper;
import app.consent2.ConsentsCallback;
import app.task.TaskRunner;
import app.tabs.PriceHistoryUpdater;
import app.tabs.ToastRunnable;
import app.util4.UserSession;
import app.solnovio.ui.LocationLookupCallback;

/**
 * One function object serving many unrelated callbacks: kind picks the branch and target is the
 * object that branch casts and acts on. A wrong kind/target pairing fails with ClassCastException
 * only when the callback fires.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The super argument 1 is the arity: every branch takes exactly one argument.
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
        // Each branch casts obj to the type its caller passes; most return the shared unit value,
        // but 16, 17 and 21 return a computed value.
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ((ConsentsCallback) captured).i(list);
                return unit;
            }
            case 1: {
                L_2 dst = (L_2) obj;
                P_2 src = (P_2) captured;
                dst.e(src.N);
                dst.g(src.O);
                dst.b(src.P);
                float f = src.Q;
                // Each field is written, and its bit set in dst.a_2, only when the value differs,
                // so the mask records just the fields that changed.
                if (dst.e != f) {
                    dst.a_2 |= 8;
                    dst.e = f;
                }
                float f2 = src.R;
                if (dst.f != f2) {
                    dst.a_2 |= 16;
                    dst.f = f2;
                }
                dst.h(src.S);
                float f5 = src.T;
                if (dst.J != f5) {
                    dst.a_2 |= 256;
                    dst.J = f5;
                }
                float f6 = src.U;
                if (dst.K != f6) {
                    dst.a_2 |= 512;
                    dst.K = f6;
                }
                float f7 = src.V;
                if (dst.L != f7) {
                    dst.a_2 |= 1024;
                    dst.L = f7;
                }
                float f8 = src.W;
                if (dst.M != f8) {
                    dst.a_2 |= 2048;
                    dst.M = f8;
                }
                dst.n(src.X);
                dst.i(src.Y);
                boolean z = src.Z;
                if (dst.P != z) {
                    dst.a_2 |= 16384;
                    dst.P = z;
                }
                // Both arguments are null, so this comparison never sets bit 131072.
                if (!Intrinsics.areEqual(null, null)) {
                    dst.a_2 |= 131072;
                }
                dst.d(src.a0);
                dst.m(src.b0);
                int blendMode = src.c0;
                // The blend mode is compared through p_2.n rather than with != before it is stored
                // and bit 32768 is set.
                if (!p_2.n(dst.Q, blendMode)) {
                    dst.a_2 |= 32768;
                    dst.Q = blendMode;
                }
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                byte[] bArr = le.b_2.a_2;
                ((me.g_2) captured).J = true;
                return unit;
            }
            case 3: {
                Throwable th = (Throwable) obj;
                ((oe.h_2) captured).d();
                return unit;
            }
            case 4: {
                Object wrapper = ((o_2) obj).a;
                // The wrapped value is a failure when it is an n_2; only a success is unwrapped
                // and loaded.
                boolean hasFailure = !(wrapper instanceof n_2);
                ConsentErrorCallback cfg = ConsentErrorCallback.INSTANCE;
                if (hasFailure) {
                    Object tryResult;
                    try {
                        tryResult = ((na.L_2) wrapper).b();
                    } catch (Throwable th) {
                        tryResult = td.a.b(th);
                    }
                    if (!(tryResult instanceof n_2)) {
                        UsercentricsReadyStatus status = (UsercentricsReadyStatus) tryResult;
                        ((SwitchLambda) captured).i(status);
                    }
                    // A load failure is reported with an empty message when the throwable has
                    // none.
                    Throwable err = o_2.a(tryResult);
                    if (err != null) {
                        String message = err.getMessage();
                        ya.f_2 failure = new ya.f_2(
                            message == null ? "" : message,
                            err);
                        cfg.i(new ya.e_2(failure));
                    }
                }
                // The outer failure is cast to ya.f_2, so this branch relies on outer failures
                // always being that type.
                Throwable err2 = o_2.a(wrapper);
                if (err2 != null) {
                    ya.f_2 scope = (ya.f_2) err2;
                    cfg.i(new ya.e_2(scope));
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
                Boolean bool = (Boolean) obj;
                mb.f_2 svc = (mb.f_2) captured;
                boolean b = bool.booleanValue();
                // The flag is stored before the event is sent, so the state already holds the new
                // value when it is delivered.
                svc.k = bool;
                na.p_2 state = b ? na.p_2.CCPA_TOGGLES_ON : na.p_2.CCPA_TOGGLES_OFF;
                ra.a ev = eb.c_2.c;
                // When no shared event target is set, a fresh E_2 is used, so the event is still
                // sent but nothing shared receives it.
                if (ev == null) {
                    ev = new E_2(23);
                }
                ev.n(state);
                return unit;
            }
            case 7: {
                Throwable th2 = (Throwable) obj;
                ye.g_2 out = (ye.g_2) captured;
                // The throwable is ignored; every failure leads to the same call with code 1001
                // and no reason.
                out.b(1001, null);
                return unit;
            }
            case 8: {
                ArrayList result = (ArrayList) obj;
                CarDetailsActivity act = (CarDetailsActivity) captured;
                act.runOnUiThread(new PriceHistoryUpdater(act, 2));
                return unit;
            }
            case 9: {
                boolean success = (Boolean) obj;
                DeleteAccountActivity act2 = (DeleteAccountActivity) captured;
                // On success the session, tokens and express login are cleared before the success
                // toast is posted; on failure only the failure toast runs.
                if (success) {
                    UserSession.current = null;
                    u5.z_2 store = u5.z_2.b.c();
                    Date expiredDate = W4.a.L;
                    W4.f_2.f.r().c(null, true);
                    g5.f_2.y(null);
                    k_2.f.q().a(null, true);
                    SharedPreferences.Editor editor = store.a_2.edit();
                    editor.putBoolean("express_login_allowed", false);
                    editor.apply();
                    UserSession.clear();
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
                // When the ready status flag is set the consent UI is shown; otherwise the stored
                // consents are applied directly.
                if (statusObj.a) {
                    ConsentHelper.showConsentUi(hostAct);
                } else {
                    List consents = statusObj.b;
                    ConsentHelper.applyConsents(hostAct, consents);
                }
                return unit;
            }
            case 13: {
                C_2 ev2 = (C_2) obj;
                r0.c_2 node = (r0.c_2) captured;
                node.g(ev2);
                // This node handles the event first and then passes it on, so a chained handler
                // sees it afterwards.
                m_2 next = node.i;
                if (next != null) {
                    ((Gd.c_2) next).i(ev2);
                }
                return unit;
            }
            case 14: {
                Bb.a stateSnap = (Bb.a) obj;
                Intrinsics.checkNotNullParameter(stateSnap, "it");
                e0_2 filterState = stateSnap.b;
                A8.f_2 vendor = filterState.d;
                rb.i self = (rb.i) captured;
                self.e = vendor;
                self.h = filterState.b;
                H3.g_2 handler = self.n;
                // The new vendor and filter are stored first, so an attached handler is re-applied
                // with the updated state; with no handler they just wait.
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
                    vm.e.o = isChecked;
                    return unit;
                }
                // Reaching this point means viewModel was never set; l.m throws, and the throw
                // null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 16: {
                Object item = obj;
                ud.a col = (ud.a) captured;
                // A collection that contains itself prints a placeholder, so building its string
                // cannot recurse without end.
                return item == col ? "(this Collection)" : String.valueOf(item);
            }
            case 17: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                ud.e_2 map = (ud.e_2) captured;
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object k = entry.getKey();
                // Key and value are each checked against the map, which keeps a self-referencing
                // map from recursing.
                sb.append(k == map ? "(this Map)" : String.valueOf(k));
                sb.append('=');
                Object v = entry.getValue();
                sb.append(v == map ? "(this Map)" : String.valueOf(v));
                return sb.toString();
            }
            case 18: {
                Throwable th3 = (Throwable) obj;
                s_2 model = (s_2) captured;
                Sd.g_2 cbRef = model.c;
                if (cbRef != null) {
                    cbRef.m(th3);
                }
                // The callback is cleared after it is invoked, so a later failure cannot invoke it
                // again.
                model.c = null;
                return unit;
            }
            case 19: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "it");
                ActionLambda act5 = (ActionLambda) captured;
                act5.i(key);
                return unit;
            }
            case 20: {
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th4, "it");
                ActionContinuation kont = (ActionContinuation) captured;
                kont.i(th4);
                return unit;
            }
            case 21: {
                z.p_2 modifier = (z.p_2) obj;
                // The first channel and alpha are clamped to [0, 1], the other two to [-0.5, 0.5];
                // for example 1.3 becomes 1.0 and -0.7 becomes -0.5.
                float r1 = modifier.b;
                float v = r1 < 0.0f ? 0.0f : r1;
                v = v > 1.0f ? 1.0f : v;
                float r2 = modifier.c;
                float v2 = r2 < -0.5f ? -0.5f : r2;
                v2 = v2 > 0.5f ? 0.5f : v2;
                float r3 = modifier.d;
                float v3 = r3 < -0.5f ? -0.5f : r3;
                v3 = v3 > 0.5f ? 0.5f : v3;
                float r4 = modifier.a;
                float v4 = r4 < 0.0f ? 0.0f : r4;
                v4 = v4 > 1.0f ? 1.0f : v4;
                // The clamped components are built in colour space m0.e_2.t and then converted to
                // the captured colour space.
                long colorVec = p_2.a(v, v2, v3, v4, m0.e_2.t);
                long composed = l0.u_2.a(colorVec, (m0.c_2) captured);
                return new l0.u_2(composed);
            }
            case 22: {
                Location loc = (Location) obj;
                LocationLookupCallback resolver = (LocationLookupCallback) captured;
                resolver.i(loc);
                return unit;
            }
            case 23: {
                Boolean toggle = (Boolean) obj;
                SearchFragment fragment = (SearchFragment) captured;
                fragment.setWillSubscribeToThisSearch(toggle.booleanValue());
                return unit;
            }
            // Every kind not listed above, including out-of-range values, lands here and logs
            // "Request failed".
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
}
