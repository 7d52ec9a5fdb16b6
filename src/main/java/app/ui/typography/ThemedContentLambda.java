/*
 * Forwards the eight values captured at construction, plus the composer passed to h, to Jd.a.a,
 * and always returns the shared unit value.
 */
package app.ui.typography;

import A.u0_2;

public final class ThemedContentLambda extends Hd.m_2 implements Gd.e_2 {
    public final boolean enabled;
    public final Gd.a onClick;
    public final e0.l modifier;
    public final long contentColor;
    public final u0_2 innerModifier;
    public final b1.s_2 shape;
    public final a0.a colors;
    public final int changedFlags;

    public ThemedContentLambda(boolean enabled, Gd.a onClick, e0.l modifier, long contentColor, u0_2 innerModifier, b1.s_2 shape, a0.a colors, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.innerModifier = innerModifier;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object arg1, Object arg2) {
        S.p_2 composer = (S.p_2) arg1;
        ((Number) arg2).intValue();
        // The int in arg2 is read and discarded. The flags come from S.d_2.R applied to
        // changedFlags with bit 1 set, so stored flags of 4 are passed to R as 5.
        int updatedFlags = S.d_2.R(this.changedFlags | 1);
        a0.a colors = this.colors;
        long contentColor = this.contentColor;
        u0_2 innerModifier = this.innerModifier;
        Jd.a.a(this.enabled, this.onClick, this.modifier, contentColor, innerModifier, this.shape, colors, composer, updatedFlags);
        return td.D_2.a;
    }
}
