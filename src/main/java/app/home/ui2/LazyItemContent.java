package app.home.ui2;

import app.ui.actions.MultiStepLambda;

import B0.E_2;

import D.k_2;
import D.o_2;
import D.q_2;

import D0.W_2;
import D0.n_2;

import E.c_2;

import Hd.m_2;

import L0.TextStyle;

import P.f0_2;

import S.d_2;
import S.g0_2;
import S.p_2;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import e0.l;

import java.util.List;
import java.util.Locale;

import l0.Q_2;
import l0.u_2;

import td.Unit;

import ud.A_2;

import text.TextJoiner;

import Qd.StringsKt;

import ui.theme.ThemeColors;
import ui.theme.TextStyles;

import P0.FontWeight;

/**
 * Item content for a lazy row of cards; variant 1 shows an image above the name, 2 draws the name
 * over a filling image, and any other value draws an empty card.
 */
public final class LazyItemContent extends m_2 implements Gd.g_2 {

    public final List items;
    public final boolean useRelativeName;
    public final String prefix;
    public final Context context;
    public final m_2 itemContent;
    public final int variant;

    public LazyItemContent(List list, boolean z10, String gridVideosPrefix, Context context, Gd.c_2 function1, int i10, int i11) {
        super(4);
        this.items = list;
        this.useRelativeName = z10;
        this.prefix = gridVideosPrefix;
        this.context = context;
        this.itemContent = (m_2) function1;
        this.variant = i11;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        c_2 c_2Var = (c_2) obj;
        int intValue = ((Number) obj2).intValue();
        p_2 p_2Var = (p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= p_2Var.f(c_2Var) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= p_2Var.d(intValue) ? 32 : 16;
        }
        if ((intValue2 & 147) == 146 && p_2Var.x()) {
            p_2Var.L();
            return Unit.a;
        }

        String carName = (String) this.items.get(intValue);
        p_2Var.R(-1914532212);

        int i13 = intValue2 & 126;
        // The index bits are recomputed only if the outer change flags left them undetermined.
        if ((intValue2 & 112) == 0) {
            i13 |= p_2Var.d(intValue) ? 32 : 16;
        }

        int i14 = i13 | (p_2Var.f(carName) ? 256 : 128);
        if ((i14 & 5841) == 1168 && p_2Var.x()) {
            p_2Var.L();
        } else {
            // Drawable name is either the prefix plus the 1-based position or the prefix plus the item in snake case
            String resName;
            if (this.useRelativeName) {
                // With useRelativeName the name is position based: prefix "car_" and index 0 give
                // "car_1".
                resName = this.prefix + (intValue + 1);
            } else {
                String lowercased = carName.toLowerCase(Locale.ROOT);
                Hd.l.e(lowercased, "toLowerCase(...)");
                // Otherwise the item is lower-cased and spaces become underscores, e.g. prefix
                // "car_" and "Body Type" give "car_body_type".
                resName = TextJoiner.concat(this.prefix, StringsKt.p0(lowercased, " ", "_"));
            }
            // getIdentifier returns 0 when no drawable has that name; both variants below then
            // draw a placeholder box instead of the image.
            int identifier = this.context.getResources().getIdentifier(resName, "drawable", this.context.getPackageName());

            l e10 = androidx.compose.foundation.layout.c_2.c(h9.l.H(e0.i.a, 1, I.e_2.a(4.0f)), 112);
            long andSelCriList = u_2.f;
            l bg = androidx.compose.foundation.a.b(e10, andSelCriList, I.e_2.a(4.0f));

            m_2 itemClick = this.itemContent;
            // The click lambda is recreated only when the handler or item name changes.
            boolean changed = p_2Var.f(itemClick) | p_2Var.f(carName);
            Object rememberedValue = p_2Var.G();
            if (changed || rememberedValue == S.l.a) {
                rememberedValue = new MultiStepLambda((Gd.c_2) itemClick, carName);
                p_2Var.a0(rememberedValue);
            }
            l clicked = androidx.compose.foundation.a.d(bg, (Gd.a) rememberedValue);

            long borderColor = ThemeColors.border;
            I.d_2 c10 = I.e_2.a(4.0f);
            Q_2 l0Var = new Q_2(borderColor);
            // Uses a 1-wide border, unlike the 0.5 width of the filter chips.
            l bordered = clicked.a(new BorderModifierNodeElement(1, l0Var, c10));

            E_2 measurePolicy = k_2.e(e0.a.e, false);
            int proceed2 = p_2Var.P;
            g0_2 proceed4 = p_2Var.m();
            l modifierNode = e0.m_2.d(p_2Var, bordered);
            D0.j_2.i_2.getClass();
            n_2 proceed5 = D0.i.b;
            p_2Var.U();
            if (p_2Var.O) {
                p_2Var.l(proceed5);
            } else {
                p_2Var.d0();
            }
            D0.h_2 proceed6 = D0.i.e;
            d_2.O(proceed6, p_2Var, measurePolicy);
            D0.h_2 proceed7 = D0.i.d;
            d_2.O(proceed7, p_2Var, proceed4);
            D0.h_2 proceed8 = D0.i.f;
            if (p_2Var.O || !Hd.l.a(p_2Var.G(), proceed2)) {
                j2.a.q(proceed2, p_2Var, proceed2, proceed8);
            }
            D0.h_2 proceed9 = D0.i.c;
            d_2.O(proceed9, p_2Var, modifierNode);
            p_2Var.R(-1860574318);

            FillElement fill = androidx.compose.foundation.layout.c_2.b;
            D.a arrangement = D.g_2.d;
            e0.b_2 horizontal = e0.a.M;
            // Column centred horizontally with the fixed arrangement; the same node-creation
            // sequence as the outer box follows.
            q_2 columnPolicy = o_2.a(arrangement, horizontal, p_2Var, 54);
            int i15 = p_2Var.P;
            g0_2 columnLocals = p_2Var.m();
            l columnModifier = e0.m_2.d(p_2Var, fill);
            p_2Var.U();
            if (p_2Var.O) {
                p_2Var.l(proceed5);
            } else {
                p_2Var.d0();
            }
            d_2.O(proceed6, p_2Var, columnPolicy);
            d_2.O(proceed7, p_2Var, columnLocals);
            if (p_2Var.O || !Hd.l.a(p_2Var.G(), i15)) {
                j2.a.q(i15, p_2Var, i15, proceed8);
            }
            d_2.O(proceed9, p_2Var, columnModifier);
            p_2Var.R(-654580088);

            if (this.variant == 1) {
                p_2Var.R(1309813198);
                if (identifier != 0) {
                    p_2Var.R(1309813310);
                    // Image is 64 square with rounded clip and 12 of top padding; the placeholder
                    // keeps the same size and padding so the layout does not shift.
                    l carImageModifier = androidx.compose.foundation.layout.b_2.i(g5.f_2.g(androidx.compose.foundation.layout.c_2.c(e0.i.a, 64), I.e_2.a(4.0f)), 0.0f, 12, 0.0f, 0.0f, 13);
                    H7.b_2.a(d5.l.D(identifier, p_2Var, 0), carImageModifier, null, null, 0.0f, null, p_2Var, 56, 120);
                    p_2Var.p(false);
                } else {
                    p_2Var.R(1309813806);
                    l acvitiyModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c_2.c(e0.i.a, 64), u_2.d, I.e_2.a(8)), 0.0f, 12, 0.0f, 0.0f, 13);
                    k_2.a(acvitiyModifier, p_2Var, 0);
                    p_2Var.p(false);
                }
                A_2.b(p_2Var, androidx.compose.foundation.layout.c_2.b(e0.i.a, 4.0f));
                TextStyle proceed15 = TextStyle.a(TextStyles.body, u_2.b, 0L, FontWeight.g, null, 0L, 0, 0L, null, null, 16777210);
                f0_2.b(carName, androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.h(e0.i.a, 8, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12, 7).a(new HorizontalAlignElement(horizontal)), 0L, 0L, null, null, null, 0L, null, new V0.f_2(3), 0L, 0, false, 0, 0, null, proceed15, p_2Var, (i14 >> 6) & 14, 0, 65020);
                p_2Var.p(false);
            } else if (this.variant == 2) {
                p_2Var.R(1309815056);
                l cragtone = g5.f_2.g(h9.l.H(e0.i.a, 1, I.e_2.a(4.0f)).a(fill), I.e_2.a(8));
                E_2 c12 = k_2.e(e0.a.a, false);
                int i16 = p_2Var.P;
                g0_2 proceed17 = p_2Var.m();
                l imageModifiers = e0.m_2.d(p_2Var, cragtone);
                p_2Var.U();
                if (p_2Var.O) {
                    p_2Var.l(proceed5);
                } else {
                    p_2Var.d0();
                }
                d_2.O(proceed6, p_2Var, c12);
                d_2.O(proceed7, p_2Var, proceed17);
                if (p_2Var.O || !Hd.l.a(p_2Var.G(), i16)) {
                    j2.a.q(i16, p_2Var, i16, proceed8);
                }
                d_2.O(proceed9, p_2Var, imageModifiers);
                androidx.compose.foundation.layout.a cragtonrows = androidx.compose.foundation.layout.a.a;
                p_2Var.R(195848082);
                if (identifier != 0) {
                    p_2Var.R(1537077333);
                    // Image fills the box with a crop-type scale; the text is then aligned to the
                    // bottom over it.
                    H7.b_2.a(d5.l.D(identifier, p_2Var, 0), fill, null, B0.i.a, 0.0f, null, p_2Var, 25016, 104);
                    p_2Var.p(false);
                } else {
                    p_2Var.R(1537077754);
                    k_2.a(androidx.compose.foundation.a.b(fill, u_2.d, I.e_2.a(4.0f)), p_2Var, 0);
                    p_2Var.p(false);
                }
                TextStyle proceed18 = TextStyle.a(TextStyles.body, andSelCriList, 0L, FontWeight.g, null, 0L, 0, 0L, null, null, 16777210);
                l d10 = cragtonrows.a();
                FillElement fillModifier = androidx.compose.foundation.layout.c_2.a_2;
                l nodeElement = ((W_2) d10).a(fillModifier);
                l braodModifier = androidx.compose.foundation.layout.b_2.h(nodeElement, 0.0f, 4.0f, 1);
                f0_2.b(carName, braodModifier, 0L, 0L, null, null, null, 0L, null, new V0.f_2(3), 0L, 0, false, 0, 0, null, proceed18, p_2Var, (i14 >> 6) & 14, 0, 65020);
                p_2Var.p(false);
                // Closes the inner box and its groups before the column and the outer box are
                // closed below; the order must mirror the starts.
                p_2Var.p(true);
                p_2Var.p(false);
            } else {
                p_2Var.R(1309817320);
                p_2Var.p(false);
            }
            p_2Var.p(false);
            p_2Var.p(true);
            p_2Var.p(false);
            p_2Var.p(true);
        }
        p_2Var.p(false);
        return Unit.a;
    }
}
