package ui.theme;

import text.TextStyle;

import font.FontWeight;
import font.FontFamilies;

import units.SizeUnits;

/**
 * Predefined text styles
 */
public abstract class TextStyles {
    /** Large title */
    public static final TextStyle titleLarge = new TextStyle(
            SizeUnits.sp(28),
            FontWeight.bold,
            FontFamilies.defaultFamily,
            16777177
    );

    /** Medium title */
    public static final TextStyle bodyLarge = new TextStyle(
            SizeUnits.sp(24),
            FontWeight.bold,
            FontFamilies.defaultFamily,
            16777177
    );

    /** Small title */
    public static final TextStyle bodyMedium = new TextStyle(
            SizeUnits.sp(20),
            FontWeight.bold,
            FontFamilies.defaultFamily,
            16777177
    );

    /** Extra small title */
    public static final TextStyle labelSmall = new TextStyle(
            SizeUnits.sp(20),
            FontWeight.medium,
            FontFamilies.defaultFamily,
            16777177
    );

    static {
        // Style built without being kept
        new TextStyle(
                SizeUnits.sp(18),
                FontWeight.medium,
                FontFamilies.defaultFamily,
                16777177
        );
    }

    /** Body text medium */
    public static final TextStyle captionMedium = new TextStyle(
            SizeUnits.sp(16),
            FontWeight.normal,
            FontFamilies.defaultFamily,
            16777177
    );

    /** Body text medium, heavier weight */
    public static final TextStyle captionBold = new TextStyle(
            SizeUnits.sp(16),
            FontWeight.semiBold,
            FontFamilies.defaultFamily,
            16777177
    );

    /** Body text small */
    public static final TextStyle labelMedium = new TextStyle(
            SizeUnits.sp(14),
            FontWeight.normal,
            FontFamilies.defaultFamily,
            16777177
    );

    /** Small label */
    public static final TextStyle labelBold = new TextStyle(
            SizeUnits.sp(14),
            FontWeight.normal,
            FontFamilies.defaultFamily,
            16777177
    );

    static {
        // Style built without being kept
        new TextStyle(
                SizeUnits.sp(14),
                FontWeight.medium,
                FontFamilies.defaultFamily,
                16777177
        );
    }

    /** Hint text */
    public static final TextStyle hintText = new TextStyle(
            SizeUnits.sp(10),
            FontWeight.medium,
            FontFamilies.defaultFamily,
            16777177
    );

    /** Button text small */
    public static final TextStyle buttonText = new TextStyle(
            SizeUnits.sp(14),
            FontWeight.medium,
            FontFamilies.defaultFamily,
            16777177
    );

    static {
        // Style built without being kept
        new TextStyle(
                SizeUnits.sp(11),
                FontWeight.normal,
                FontFamilies.defaultFamily,
                16777177
        );
    }

    /** Tiny text */
    public static final TextStyle tinyText = new TextStyle(
            SizeUnits.sp(12),
            FontWeight.medium,
            FontFamilies.defaultFamily,
            16777177
    );
}
