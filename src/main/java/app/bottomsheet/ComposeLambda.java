/*
 * Dispatches one two-argument h call to one of thirteen bodies chosen by kind. Each body reads its
 * inputs from the first and second fields set at construction. Most bodies take a $composer and a
 * $changed int. They call only L() when ($changed & mask) equals 2 and $composer.x() is true, and
 * otherwise build content and return D_2.a. Cases 0 and 3 hand a highlights view model and a
 * ScrollToTopHandler around a BottomSheetBehavior to a screen. Case 5 returns a measure result
 * instead, and the default body fills an array slot from a shared counter.
 */
package app.bottomsheet;

import A.x_2;

import B.k0_2;
import B.v_2;

import B0.F_2;
import B0.a0_2;
import B0.s_2;

import D0.n_2;

import F.J_2;
import F.q_2;
import F.r_2;

import Hd.m_2;
import Hd.u_2;

import L0.C_2;

import P.f0_2;
import P.g0_2;

import S.N0_2;
import S.W_2;
import S.p_2;

import Ud.t_2;

import app.card.PriceRowType;

import b0.i;
import b0.k_2;

import carhighlights.CarHighlightsKt;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import highlights.HighlightsScreen;

import java.util.ArrayList;

import sheet.HighlightsSheet;

import td.D_2;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import x0.l;

// Several two-argument lambdas merged into one class; kind selects the body.
public final class ComposeLambda extends m_2 implements Gd.e_2 {
    /**
     * Input for the chosen body, whose runtime type depends on kind: a HighlightsOwnerRef in case
     * 0, a String in case 9, an xd.j_2 array in the default case.
     */
    public final Object first;
    /**
     * Second input: a BottomSheetBehavior for cases 0 and 3, a W_2 holding the selected
     * PriceRowType for case 11, a u_2 counter for the default case.
     */
    public final Object second;
    /**
     * Selects the body of h; values 0 to 11 have their own case and any other value runs the
     * default body.
     */
    public final int kind;

    public ComposeLambda(Object first, int kind, Object second) {
        // Passes 2 to the superclass, the number of parameters h takes.
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                p_2 $composer = (p_2) p1;
                int $changed = ((Number) p2).intValue();
                // Bitwise example: $changed of 2 or 6 gives 2 & 11 = 2 and 6 & 11 = 2, so if
                // $composer.x() is also true only L() runs; $changed of 1 gives 1 and always
                // builds.
                if ((($changed & 11) == 2 && $composer.x()) == false) {
                    // The view model is read through the owner's viewModel holder on each run, so
                    // the screen gets whatever getValue() returns at that moment.
                    CarSearchHighlightsViewModel vm = (CarSearchHighlightsViewModel) ((HighlightsOwnerRef) this.first).viewModel.getValue();
                    // Handler kind 0 pairs with HighlightsScreen here, while case 3 uses kind 1
                    // with CarHighlightsKt; both handler kinds run the same code.
                    ScrollToTopHandler handler = new ScrollToTopHandler((BottomSheetBehavior) this.second, 0);
                    HighlightsScreen.show(vm, handler, $composer, 8);
                } else {
                    $composer.L();
                }
                return D_2.a;
            case 1:
                l dragScope = (l) p1;
                long offset = ((k0.c_2) p2).a;
                // X4.h_2.k runs with the first field and the drag scope before the offset is
                // forwarded.
                X4.h_2.k((y0.c_2) this.first, dragScope);
                t_2 binding = ((k0_2) this.second).T;
                // With a null T binding the offset is dropped; otherwise it is wrapped in v_2 and
                // handed to o.
                if (binding != null) {
                    binding.o(new v_2(offset));
                }
                return D_2.a;
            case 2:
                p_2 $composer2 = (p_2) p1;
                int $changed2 = ((Number) p2).intValue();
                if ((($changed2 & 3) == 2 && $composer2.x()) == false) {
                    // The enabled flag is read from the first field's f holder on each run and
                    // passed to T and g before branching; g's result decides the disabled path
                    // below.
                    Boolean enabled = (Boolean) ((s_2) this.first).f.getValue();
                    boolean isEnabled = enabled;
                    $composer2.T(enabled);
                    boolean changed = $composer2.g(isEnabled);
                    $composer2.Q(-869707859);
                    if (isEnabled) {
                        ((Gd.e_2) this.second).h($composer2, 0);
                    } else {
                        // The disabled path requires k to be 0; any other value passes the message
                        // to S.d_2.u and then throws.
                        if (($composer2.k == 0) == false) {
                            String str = "No nodes can be emitted before calling dactivateToEndGroup";
                            S.d_2.u(str);
                            throw null;
                        }
                        // Nothing here runs while O is set; with O clear, an unchanged flag leads
                        // to K() and a changed flag to the group steps below.
                        if (!$composer2.O) {
                            if (!changed) {
                                $composer2.K();
                            } else {
                                // g and h of F are copied into locals before d(false) and the slot
                                // writer's P call, so S.d_2.p receives the positions as read
                                // before those writes, and F.m() runs last.
                                int groupToInsert = $composer2.F.g;
                                int currentGroup = $composer2.F.h;
                                T.b_2 groupWriter = $composer2.L;
                                groupWriter.d(false);
                                T.a slotWriter = groupWriter.b;
                                slotWriter.g.P(T.f_2.c);
                                S.d_2.p($composer2.r, groupToInsert, currentGroup);
                                $composer2.F.m();
                            }
                        }
                    }
                    $composer2.p(false);
                    // x is cleared and y set to -1 only when x is set and F.i equals y: with y = 7
                    // and F.i = 7 both reset, with F.i = 6 they stay.
                    if ($composer2.x && $composer2.F.i == $composer2.y) {
                        $composer2.y = -1;
                        $composer2.x = false;
                    }
                    $composer2.p(false);
                } else {
                    $composer2.L();
                }
                return D_2.a;
            case 3:
                p_2 $composer3 = (p_2) p1;
                int $changed3 = ((Number) p2).intValue();
                if ((($changed3 & 11) == 2 && $composer3.x()) == false) {
                    CarSearchHighlightsViewModel vm2 = (CarSearchHighlightsViewModel) ((HighlightsSheet) this.first).viewModel.getValue();
                    ScrollToTopHandler handler2 = new ScrollToTopHandler((BottomSheetBehavior) this.second, 1);
                    CarHighlightsKt.show(vm2, handler2, $composer3, 8);
                } else {
                    $composer3.L();
                }
                return D_2.a;
            case 4:
                p_2 $composer4 = (p_2) p1;
                int $changed4 = ((Number) p2).intValue();
                if ((($changed4 & 3) == 2 && $composer4.x()) == false) {
                    r_2 provider = (r_2) this.first;
                    E.g_2 list = (E.g_2) provider.b.b();
                    q_2 item = (q_2) this.second;
                    // item.c caches the last index of item.a; it is used only if it is below c()
                    // and the element at that index equals item.a.
                    int key = item.c;
                    int listCount = list.c();
                    Object itemKey = item.a;
                    if (key >= listCount || !list.d(key).equals(itemKey)) {
                        // Worked case: item.c = 5 with a list of 3 fails the range check, so the
                        // key is searched via list.d.d; a result of 1 replaces item.c, while -1
                        // leaves item.c unchanged.
                        key = list.d.d(itemKey);
                        if (key != -1) {
                            item.c = key;
                        }
                    }
                    // A key of -1 still opens and closes a group through Q and p but emits no
                    // item.
                    if (key != -1) {
                        $composer4.Q(-660479623);
                        Jd.a.d(list, provider.a, key, itemKey, $composer4, 0);
                        $composer4.p(false);
                    } else {
                        $composer4.Q(-660272047);
                        $composer4.p(false);
                    }
                    boolean changedKey = $composer4.h(item);
                    Object rememberedValue = $composer4.G();
                    // A new x_2 is made only when h reports item changed or the stored value
                    // equals S.l.a; otherwise the value from G() is reused.
                    if (changedKey || rememberedValue == S.l.a) {
                        rememberedValue = new x_2(20, item);
                        $composer4.a0(rememberedValue);
                    }
                    S.d_2.c(itemKey, (Gd.c_2) rememberedValue, $composer4);
                } else {
                    $composer4.L();
                }
                return D_2.a;
            case 5:
                a0_2 measureScope = (a0_2) p1;
                long constraints = ((X0.a) p2).a_2;
                // The measure scope is wrapped with the first field and the constraints long is
                // rewrapped in X0.a. The second field computes the result, which is returned
                // instead of D_2.a.
                F.v_2 measureWrapper = new F.v_2((r_2) this.first, measureScope);
                return (F_2) ((Gd.e_2) this.second).h(measureWrapper, new X0.a(constraints));
            case 6:
                p_2 $composer5 = (p_2) p1;
                int $changed5 = ((Number) p2).intValue();
                if ((($changed5 & 3) == 2 && $composer5.x()) == false) {
                    $composer5.Q(-796080049);
                    // configState is created from an empty key array and gets its c field
                    // overwritten on each run. It is stored into the first field's b before the
                    // second field's e runs, so that call sees the state already set.
                    b0.h_2 configState = (b0.h_2) X4.h_2.w(new Object[0], b0.h_2.d, i.c, $composer5, 3072, 4);
                    configState.c = (k_2) $composer5.k(b0.m_2.a);
                    $composer5.p(false);
                    ((J_2) this.first).b.setValue(configState);
                    ((a0.a) this.second).e((J_2) this.first, $composer5, 0);
                } else {
                    $composer5.L();
                }
                return D_2.a;
            case 7:
                p_2 $composer6 = (p_2) p1;
                int $changed6 = ((Number) p2).intValue();
                if ((($changed6 & 3) == 2 && $composer6.x()) == false) {
                    f0_2.a(((g0_2) this.first).j, (a0.a) this.second, $composer6, 0);
                } else {
                    $composer6.L();
                }
                return D_2.a;
            case 8:
                p_2 $composer7 = (p_2) p1;
                int $changed7 = ((Number) p2).intValue();
                // Here the skip test is written the other way round: L() runs when the condition
                // holds, otherwise the lambda receives the list.
                if (($changed7 & 3) == 2 && $composer7.x()) {
                    $composer7.L();
                } else {
                    Gd.f_2 lambda = (Gd.f_2) this.first;
                    ArrayList objects = (ArrayList) this.second;
                    lambda.e(objects, $composer7, 0);
                }
                return D_2.a;
            case 9:
                p_2 $composer8 = (p_2) p1;
                int $changed8 = ((Number) p2).intValue();
                if (($changed8 & 3) == 2 && $composer8.x()) {
                    $composer8.L();
                } else {
                    // Both strings come from the fields, and an empty Object array is passed as
                    // the trailing arguments.
                    W0.a.c((String) this.first, (String) this.second, $composer8, new Object[0]);
                }
                return D_2.a;
            case 10:
                p_2 $composer9 = (p_2) p1;
                int $changed9 = ((Number) p2).intValue();
                if (($changed9 & 3) == 2 && $composer9.x()) {
                    $composer9.L();
                } else {
                    e0.l focusable = J0.k_2.a(e0.i.a, false, b1.e_2.e);
                    b1.o_2 positioner = (b1.o_2) this.first;
                    boolean changedPositioner = $composer9.h(positioner);
                    Object rememberedValue2 = $composer9.G();
                    // The b1.g_2 wrapper is rebuilt only when the positioner changed or nothing
                    // was stored yet, so the same positioner keeps one instance.
                    if (changedPositioner || rememberedValue2 == S.l.a) {
                        rememberedValue2 = new b1.g_2(positioner, 1);
                        $composer9.a0(rememberedValue2);
                    }
                    e0.l positioned = androidx.compose.ui.layout.a.e(focusable, (Gd.c_2) rememberedValue2);
                    // Alpha is 1 when the positioner can calculate its position and 0 otherwise.
                    // Only at 0 is the modifier passed through androidx.compose.ui.graphics.a.b
                    // with that alpha; at 1 the positioned modifier is used unchanged.
                    float alpha = positioner.getCanCalculatePosition() ? 1.0f : 0.0f;
                    e0.l modifier2 = alpha != 1.0f ? androidx.compose.ui.graphics.a.b(positioned, 0.0f, 0.0f, alpha, 0.0f, null, true, 126971) : positioned;
                    a0.a content = a0.b_2.d(606497925, new M.c_2((W_2) this.second, 1), $composer9);
                    b1.h_2 popupHost = b1.h_2.a_2;
                    int compositeKeyHashCode = $composer9.P;
                    S.g0_2 compositionContext = $composer9.m();
                    e0.l modifier3 = e0.m_2.d($composer9, modifier2);
                    n_2 factory = D0.i.b;
                    $composer9.U();
                    // With O set l(factory) is called, otherwise d0(). Either way the popup host,
                    // composition context, key hash and modifier are then applied through S.d_2.O
                    // before content runs.
                    if ($composer9.O) {
                        $composer9.l(factory);
                    } else {
                        $composer9.d0();
                    }
                    S.d_2.O(D0.i.e, $composer9, popupHost);
                    S.d_2.O(D0.i.d, $composer9, compositionContext);
                    D0.h_2 setCompositeKeyHash = D0.i.f;
                    // The key hash is written only when O is set or the value from G() differs.
                    // For example, stored 42 and current 42 with O clear skip the write.
                    if ($composer9.O || !Hd.l.a($composer9.G(), Integer.valueOf(compositeKeyHashCode))) {
                        j2.a.q(compositeKeyHashCode, $composer9, compositeKeyHashCode, setCompositeKeyHash);
                    }
                    S.d_2.O(D0.i.c, $composer9, modifier3);
                    content.h($composer9, 6);
                    $composer9.p(true);
                }
                return D_2.a;
            case 11:
                p_2 $composer10 = (p_2) p1;
                int $changed10 = ((Number) p2).intValue();
                if ((($changed10 & 11) == 2 && $composer10.x()) == false) {
                    PriceRowType row = (PriceRowType) this.first;
                    // The label text is resolved from the row's labelRes through g5.f_2.E.
                    String resolve = g5.f_2.E(row.labelRes, $composer10);
                    C_2 captionMedium = TextStyles.captionMedium;
                    N0_2 selectedRow = (W_2) this.second;
                    // Worked case: if the selected row is this row, the label uses P0.k_2.g and
                    // ThemeColors.accentGreen; any other selection gives P0.k_2.d and
                    // ThemeColors.surfaceElevated.
                    P0.k_2 fontWeight = (PriceRowType) selectedRow.getValue() == row ? P0.k_2.g : P0.k_2.d;
                    f0_2.b(resolve, null, (PriceRowType) selectedRow.getValue() == row ? ThemeColors.accentGreen : ThemeColors.surfaceElevated, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionMedium, $composer10, 0, 0, 65498);
                } else {
                    $composer10.L();
                }
                return D_2.a;
            default:
                D_2 unit = (D_2) p1;
                xd.h_2 contextElement = (xd.h_2) p2;
                // Each argument is passed to Hd.l.f with a name before the array write.
                Hd.l.f(unit, "<anonymous parameter 0>");
                Hd.l.f(contextElement, "element");
                // The u_2 counter is read and then incremented, so successive calls fill slots 0,
                // 1, 2 in order. With a at 0 the element goes to index 0 and a becomes 1.
                int index = ((u_2) this.second).a++;
                ((xd.j_2[]) this.first)[index] = contextElement;
                return D_2.a;
        }
    }
}
