/*
 * Builds a fixed set of thirteen text styles from TypographyDefaults.defaultTextStyle and exposes
 * them as final fields compared by value. The constructor first derives each style through
 * L0.C_2.a, giving it two Jd.a.s values, a weight and a letter value. It then passes every result
 * through TypographyDefaults.withFontFamilyFallback with P0.o_2.a, so a style without a family
 * receives that one. equals, hashCode and toString all cover the same thirteen fields in the same
 * order, from h1 to overline.
 */
package app.ui.typography;

public final class Typography {
    /**
     * Each field is assigned once, at the end of the constructor, and only after the fallback
     * step, so no field holds a style that skipped it.
     */
    public final L0.C_2 h1;
    public final L0.C_2 h2;
    public final L0.C_2 h3;
    public final L0.C_2 h4;
    public final L0.C_2 h5;
    public final L0.C_2 h6;
    public final L0.C_2 subtitle1;
    public final L0.C_2 subtitle2;
    public final L0.C_2 body1;
    public final L0.C_2 body2;
    public final L0.C_2 button;
    public final L0.C_2 caption;
    public final L0.C_2 overline;

    public Typography() {
        // This family is used only in the fallback step; the L0.C_2.a calls leave their family
        // slot null.
        P0.b_2 fontFamily = P0.o_2.a;
        L0.C_2 defaultTextStyle = TypographyDefaults.defaultTextStyle;
        P0.k_2 fontWeightMedium = P0.k_2.c;
        long sp96 = Jd.a.s(96);
        long sp112 = Jd.a.s(112);
        
        // Each of the thirteen calls fills the same slots with the same trailing 16646009: the
        // first sp value (96 here), a weight, a letter value, then the second sp value (112 here).
        // Keep that shape when adding a style.
        L0.C_2 h1Temp = L0.C_2.a(defaultTextStyle, 0L, sp96, fontWeightMedium, null, Jd.a.r(-1.5), 0, sp112, null, null, 16646009);
        
        long sp60 = Jd.a.s(60);
        long sp72 = Jd.a.s(72);
        L0.C_2 h2Temp = L0.C_2.a(defaultTextStyle, 0L, sp60, fontWeightMedium, null, Jd.a.r(-0.5), 0, sp72, null, null, 16646009);
        
        // Weights fall into three groups: P0.k_2.c for h1 and h2, P0.k_2.e for h6, subtitle2 and
        // button, and P0.k_2.d for the other eight.
        P0.k_2 fontWeightRegular = P0.k_2.d;
        long sp48 = Jd.a.s(48);
        long sp56 = Jd.a.s(56);
        // h3 and h5 pass Jd.a.s(0) in the letter slot, where every other style passes a fractional
        // Jd.a.r value such as -0.5 or 0.25.
        L0.C_2 h3Temp = L0.C_2.a(defaultTextStyle, 0L, sp48, fontWeightRegular, null, Jd.a.s(0), 0, sp56, null, null, 16646009);
        
        long sp34 = Jd.a.s(34);
        long sp36 = Jd.a.s(36);
        L0.C_2 h4Temp = L0.C_2.a(defaultTextStyle, 0L, sp34, fontWeightRegular, null, Jd.a.r(0.25), 0, sp36, null, null, 16646009);
        
        long sp24 = Jd.a.s(24);
        long sp24_2 = Jd.a.s(24);
        // For h5 both sp values are 24, unlike the other styles, where the second value is the
        // larger one.
        L0.C_2 h5Temp = L0.C_2.a(defaultTextStyle, 0L, sp24, fontWeightRegular, null, Jd.a.s(0), 0, sp24_2, null, null, 16646009);
        
        P0.k_2 fontWeightMediumItalic = P0.k_2.e;
        long sp20 = Jd.a.s(20);
        long sp24_3 = Jd.a.s(24);
        L0.C_2 h6Temp = L0.C_2.a(defaultTextStyle, 0L, sp20, fontWeightMediumItalic, null, Jd.a.r(0.15), 0, sp24_3, null, null, 16646009);
        
        long sp16 = Jd.a.s(16);
        long sp24_4 = Jd.a.s(24);
        L0.C_2 subtitle1Temp = L0.C_2.a(defaultTextStyle, 0L, sp16, fontWeightRegular, null, Jd.a.r(0.15), 0, sp24_4, null, null, 16646009);
        
        long sp14 = Jd.a.s(14);
        long sp24_5 = Jd.a.s(24);
        L0.C_2 subtitle2Temp = L0.C_2.a(defaultTextStyle, 0L, sp14, fontWeightMediumItalic, null, Jd.a.r(0.1), 0, sp24_5, null, null, 16646009);
        
        long sp16_2 = Jd.a.s(16);
        long sp24_6 = Jd.a.s(24);
        L0.C_2 body1Temp = L0.C_2.a(defaultTextStyle, 0L, sp16_2, fontWeightRegular, null, Jd.a.r(0.5), 0, sp24_6, null, null, 16646009);
        
        long sp14_2 = Jd.a.s(14);
        long sp20_2 = Jd.a.s(20);
        L0.C_2 body2Temp = L0.C_2.a(defaultTextStyle, 0L, sp14_2, fontWeightRegular, null, Jd.a.r(0.25), 0, sp20_2, null, null, 16646009);
        
        long sp14_3 = Jd.a.s(14);
        long sp16_3 = Jd.a.s(16);
        L0.C_2 buttonTemp = L0.C_2.a(defaultTextStyle, 0L, sp14_3, fontWeightMediumItalic, null, Jd.a.r(1.25), 0, sp16_3, null, null, 16646009);
        
        long sp12 = Jd.a.s(12);
        long sp16_4 = Jd.a.s(16);
        L0.C_2 captionTemp = L0.C_2.a(defaultTextStyle, 0L, sp12, fontWeightRegular, null, Jd.a.r(0.4), 0, sp16_4, null, null, 16646009);
        
        long sp10 = Jd.a.s(10);
        long sp16_5 = Jd.a.s(16);
        L0.C_2 overlineTemp = L0.C_2.a(defaultTextStyle, 0L, sp10, fontWeightRegular, null, Jd.a.r(1.5), 0, sp16_5, null, null, 16646009);
        
        // Apply font family fallback if needed
        L0.C_2 p1 = TypographyDefaults.withFontFamilyFallback(h1Temp, fontFamily);
        // The p values follow the declaration order, h1 to overline, and are matched one to one
        // with the fields below; swapping two calls would swap two styles.
        L0.C_2 p2 = TypographyDefaults.withFontFamilyFallback(h2Temp, fontFamily);
        L0.C_2 p3 = TypographyDefaults.withFontFamilyFallback(h3Temp, fontFamily);
        L0.C_2 p4 = TypographyDefaults.withFontFamilyFallback(h4Temp, fontFamily);
        L0.C_2 p5 = TypographyDefaults.withFontFamilyFallback(h5Temp, fontFamily);
        L0.C_2 p6 = TypographyDefaults.withFontFamilyFallback(h6Temp, fontFamily);
        L0.C_2 p7 = TypographyDefaults.withFontFamilyFallback(subtitle1Temp, fontFamily);
        L0.C_2 p8 = TypographyDefaults.withFontFamilyFallback(subtitle2Temp, fontFamily);
        L0.C_2 p9 = TypographyDefaults.withFontFamilyFallback(body1Temp, fontFamily);
        L0.C_2 p10 = TypographyDefaults.withFontFamilyFallback(body2Temp, fontFamily);
        L0.C_2 p11 = TypographyDefaults.withFontFamilyFallback(buttonTemp, fontFamily);
        L0.C_2 p12 = TypographyDefaults.withFontFamilyFallback(captionTemp, fontFamily);
        L0.C_2 p13 = TypographyDefaults.withFontFamilyFallback(overlineTemp, fontFamily);
        
        // Assignment happens only after every style is built, so a failure in any earlier call
        // leaves no partly filled object.
        this.h1 = p1;
        this.h2 = p2;
        this.h3 = p3;
        this.h4 = p4;
        this.h5 = p5;
        this.h6 = p6;
        this.subtitle1 = p7;
        this.subtitle2 = p8;
        this.body1 = p9;
        this.body2 = p10;
        this.button = p11;
        this.caption = p12;
        this.overline = p13;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the thirteen fields with Hd.l.a in declaration order and returns false at the
        // first mismatch; an identical reference returns true without any comparison.
        if (this == obj) return true;
        if (!(obj instanceof Typography)) return false;
        Typography typography = (Typography) obj;
        if (!Hd.l.a(this.h1, typography.h1)) return false;
        if (!Hd.l.a(this.h2, typography.h2)) return false;
        if (!Hd.l.a(this.h3, typography.h3)) return false;
        if (!Hd.l.a(this.h4, typography.h4)) return false;
        if (!Hd.l.a(this.h5, typography.h5)) return false;
        if (!Hd.l.a(this.h6, typography.h6)) return false;
        if (!Hd.l.a(this.subtitle1, typography.subtitle1)) return false;
        if (!Hd.l.a(this.subtitle2, typography.subtitle2)) return false;
        if (!Hd.l.a(this.body1, typography.body1)) return false;
        if (!Hd.l.a(this.body2, typography.body2)) return false;
        if (!Hd.l.a(this.button, typography.button)) return false;
        if (!Hd.l.a(this.caption, typography.caption)) return false;
        if (!Hd.l.a(this.overline, typography.overline)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from h1.hashCode() * 31 and folds each next field, h2 to caption, through j2.a.k
        // with 31, then adds overline.hashCode(). Fields are read directly, so every one must be
        // non-null here.
        return this.overline.hashCode() + j2.a.k(this.caption, j2.a.k(this.button, j2.a.k(this.body2, j2.a.k(this.body1, j2.a.k(this.subtitle2, j2.a.k(this.subtitle1, j2.a.k(this.h6, j2.a.k(this.h5, j2.a.k(this.h4, j2.a.k(this.h3, j2.a.k(this.h2, this.h1.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists all thirteen fields by name in declaration order, each rendered by its own
        // toString.
        return "Typography(h1=" + this.h1 + ", h2=" + this.h2 + ", h3=" + this.h3 + ", h4=" + this.h4 + ", h5=" + this.h5 + ", h6=" + this.h6 + ", subtitle1=" + this.subtitle1 + ", subtitle2=" + this.subtitle2 + ", body1=" + this.body1 + ", body2=" + this.body2 + ", button=" + this.button + ", caption=" + this.caption + ", overline=" + this.overline + ")";
    }
}
