package app.home.ui2;

import D.K_2;

import Hd.l;
import Hd.m_2;

import L0.TextStyle;

import P.f0_2;

import P0.FontWeight;

import S.p_2;

import l0.u_2;

import td.Unit;

import ui.theme.TextStyles;

/**
 * Lambda taking the button scope, the composer and a change-flags int, and emitting the button's
 * caption text.
 */
public final class ButtonTextLambda extends m_2 implements Gd.f_2 {

    public static final ButtonTextLambda INSTANCE = new ButtonTextLambda(3);

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        K_2 button = (K_2) obj;
        p_2 restart = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        l.f(button, "$this$Button");
        // When the change bits show no parameter changed and the composer can skip, the previous
        // output is kept instead of recomposing.
        if ((intValue & 81) == 16 && restart.x()) {
            restart.L();
        } else {
            String publishAd = g5.f_2.E(2131886717, restart);
            long offWhite = u_2.f;
            // Copies captionMedium changing only the font weight; the final mask marks which copy
            // arguments are defaults.
            TextStyle smallOffWhite = TextStyle.a(TextStyles.captionMedium, 0L, 0L, FontWeight.g, null, 0L, 0, 0L, null, null, 16777211);
            e0.l modifier = androidx.compose.foundation.layout.b_2.h(e0.i.a, 0.0f, 8, 1);
            f0_2.b(publishAd, modifier, offWhite, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallOffWhite, restart, 432, 0, 65528);
        }
        return Unit.a;
    }

    public ButtonTextLambda(int arity) {
        super(arity);
    }
}
