package app.home.ui2;

import app.ui.actions.MultiStepLambda;

import B0.E_2;

import D.k_2;

import D0.n_2;

import Hd.m_2;

import L0.TextStyle;

import P.f0_2;

import S.g0_2;
import S.p_2;

import androidx.compose.foundation.BorderModifierNodeElement;

import e0.l;

import java.util.List;

import l0.Q_2;
import l0.u_2;

import td.Unit;

import E.c_2;

import ui.theme.ThemeColors;
import ui.theme.TextStyles;

import P0.FontWeight;

/**
 * Item content for a lazy list of bordered text chips; each chip passes its label to the
 * FilterSelectionCallback when clicked.
 */
public final class BorderedItemContent extends m_2 implements Gd.g_2 {
    public final List labels;
    public final FilterSelectionCallback onClick;

    public BorderedItemContent(List list, FilterSelectionCallback filterSelectionCallback, int flags) {
        super(4);
        this.labels = list;
        this.onClick = filterSelectionCallback;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        c_2 c_2Var = (c_2) obj;
        int intValue = ((Number) obj2).intValue();
        p_2 p_2Var = (p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fills in the changed or unchanged bits for the scope and index when the caller left them
        // undetermined, so skipping can be decided below.
        if ((intValue2 & 6) == 0) {
            intValue2 |= p_2Var.f(c_2Var) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= p_2Var.d(intValue) ? 32 : 16;
        }
        if ((intValue2 & 147) == 146 && p_2Var.x()) {
            p_2Var.L();
        } else {
            // Label is looked up by index on every recomposition; an index past the end of labels
            // throws.
            String text2 = (String) this.labels.get(intValue);
            p_2Var.R(924877668);
            int i10 = (intValue2 & 14) | (p_2Var.f(text2) ? 32 : 16);
            if ((i10 & 721) == 144 && p_2Var.x()) {
                p_2Var.L();
            } else {
                e0.i i_2Var = e0.i.a;
                l t10 = androidx.compose.foundation.a.b(h9.l.H(i_2Var, 1, I.e_2.a(4.0f)), u_2.f, I.e_2.a(4.0f));
                FilterSelectionCallback clicked = this.onClick;
                // The click lambda is rebuilt only when the callback or label changes, so
                // recompositions reuse the stored instance.
                boolean changed2 = p_2Var.f(clicked) | p_2Var.f(text2);
                Object rememberedValue = p_2Var.G();
                if (changed2 || rememberedValue == S.l.a) {
                    rememberedValue = new MultiStepLambda(clicked, 17, text2);
                    p_2Var.a0(rememberedValue);
                }
                l clickable = androidx.compose.foundation.a.d(t10, (Gd.a) rememberedValue);
                long j10 = ThemeColors.border;
                I.d_2 c10 = I.e_2.a(4.0f);
                Q_2 l0Var = new Q_2(j10);
                // Border is 0.5 wide with 4-radius corners, matching the background shape drawn
                // earlier.
                l applied = clickable.a(new BorderModifierNodeElement((float) 0.5d, l0Var, c10));
                E_2 c11 = k_2.e(e0.a.e, false);
                int i11 = p_2Var.P;
                g0_2 o10 = p_2Var.m();
                l u10 = e0.m_2.d(p_2Var, applied);
                D0.j_2.i_2.getClass();
                n_2 n_2Var = D0.i.b;
                p_2Var.U();
                // A new node is created while inserting; otherwise the existing node is reused
                // before its measure policy, locals and modifier are updated.
                if (p_2Var.O) {
                    p_2Var.l(n_2Var);
                } else {
                    p_2Var.d0();
                }
                D0.h_2 h_2Var = D0.i.e;
                S.d_2.O(h_2Var, p_2Var, c11);
                D0.h_2 h_2Var2 = D0.i.d;
                S.d_2.O(h_2Var2, p_2Var, o10);
                D0.h_2 h_2Var3 = D0.i.f;
                // The composite key hash is stored again only when inserting or when it differs
                // from the stored value.
                if (p_2Var.O || !Hd.l.a(p_2Var.G(), i11)) {
                    j2.a.q(i11, p_2Var, i11, h_2Var3);
                }
                D0.h_2 h_2Var4 = D0.i.c;
                S.d_2.O(h_2Var4, p_2Var, u10);
                p_2Var.R(1010050078);
                l m10 = androidx.compose.foundation.layout.b_2.g(i_2Var, 16, 12);
                TextStyle textStyle = TextStyle.a(TextStyles.body, u_2.b, 0L, FontWeight.g, null, 0L, 0, 0L, null, null, 16777210);
                f0_2.b(text2, m10, 0L, 0L, null, null, null, 0L, null, new V0.f_2(3), 0L, 0, false, 0, 0, null, textStyle, p_2Var, ((i10 >> 3) & 14) | 48, 0, 65020);
                // Each R or node start above is closed here in reverse order; removing one call
                // unbalances the composer groups.
                p_2Var.p(false);
                p_2Var.p(true);
            }
            p_2Var.p(false);
        }
        return Unit.a;
    }

}
