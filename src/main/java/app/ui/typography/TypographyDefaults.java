/*
 * Supplies the base text style that Typography builds on and a shared O0_2 wrapping j_2.M_3. Both
 * are created once, in the static initializer, when the class loads. withFontFamilyFallback fills
 * in a font family only for a style that has none.
 */
package app.ui.typography;

import S.O0_2;

public abstract class TypographyDefaults {
    public static final L0.C_2 defaultTextStyle;
    public static final O0_2 defaultProvider;

    static {
        V0.e_2 color = new V0.e_2(0, V0.d_2.a);
        
        defaultTextStyle = L0.C_2.a(
            L0.C_2.d, 
            0L, 
            0L, 
            null, 
            null, 
            0L, 
            0, 
            0L, 
            t_2.a, 
            color, 
            15204351
        );
        
        j_2 systemFont = j_2.M_3;
        defaultProvider = new O0_2(systemFont);
    }

    /**
     * Returns textStyle itself when textStyle.a_2.f is set. Otherwise it returns a new style from
     * L0.C_2.a with only the family slot filled, so a style that already has a family keeps it
     * whatever fontFamily is passed.
     */
    public static final L0.C_2 withFontFamilyFallback(L0.C_2 textStyle, P0.o_2 fontFamily) {
      // Check if the font family is null and if so, set it to the provided font family
      if (textStyle.a_2.f == null) {
         
          return L0.C_2.a(
             textStyle, 
             0L, 
             0L, 
             null, 
             fontFamily, 
             0L, 
             0, 
             0L, 
             null, 
             null, 
             16777183
          );
      } else {
         return textStyle;
      }
   }
}
