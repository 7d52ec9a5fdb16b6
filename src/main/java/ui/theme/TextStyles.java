package ui.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Predefined text styles
 */
public abstract class TextStyles {
    /** Large title */
    public static final TextStyle titleLarge = ComposeCalls.textStyle(
            TextUnitKt.getSp(28),
            FontWeight.Companion.getBold(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    /** Medium title */
    public static final TextStyle bodyLarge = ComposeCalls.textStyle(
            TextUnitKt.getSp(24),
            FontWeight.Companion.getBold(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    /** Small title */
    public static final TextStyle bodyMedium = ComposeCalls.textStyle(
            TextUnitKt.getSp(20),
            FontWeight.Companion.getBold(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    /** Extra small title */
    public static final TextStyle labelSmall = ComposeCalls.textStyle(
            TextUnitKt.getSp(20),
            FontWeight.Companion.getMedium(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    static {
        // Style built without being kept
        ComposeCalls.textStyle(
                TextUnitKt.getSp(18),
                FontWeight.Companion.getMedium(),
                FontFamily.Companion.getDefault(),
                16777177
        );
    }

    /** Body text medium */
    public static final TextStyle captionMedium = ComposeCalls.textStyle(
            TextUnitKt.getSp(16),
            FontWeight.Companion.getNormal(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    /** Body text medium, heavier weight */
    public static final TextStyle captionBold = ComposeCalls.textStyle(
            TextUnitKt.getSp(16),
            FontWeight.Companion.getSemiBold(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    /** Body text small */
    public static final TextStyle labelMedium = ComposeCalls.textStyle(
            TextUnitKt.getSp(14),
            FontWeight.Companion.getNormal(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    /** Small label */
    public static final TextStyle labelBold = ComposeCalls.textStyle(
            TextUnitKt.getSp(14),
            FontWeight.Companion.getNormal(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    static {
        // Style built without being kept
        ComposeCalls.textStyle(
                TextUnitKt.getSp(14),
                FontWeight.Companion.getMedium(),
                FontFamily.Companion.getDefault(),
                16777177
        );
    }

    /** Hint text */
    public static final TextStyle hintText = ComposeCalls.textStyle(
            TextUnitKt.getSp(10),
            FontWeight.Companion.getMedium(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    /** Button text small */
    public static final TextStyle buttonText = ComposeCalls.textStyle(
            TextUnitKt.getSp(14),
            FontWeight.Companion.getMedium(),
            FontFamily.Companion.getDefault(),
            16777177
    );

    static {
        // Style built without being kept
        ComposeCalls.textStyle(
                TextUnitKt.getSp(11),
                FontWeight.Companion.getNormal(),
                FontFamily.Companion.getDefault(),
                16777177
        );
    }

    /** Tiny text */
    public static final TextStyle tinyText = ComposeCalls.textStyle(
            TextUnitKt.getSp(12),
            FontWeight.Companion.getMedium(),
            FontFamily.Companion.getDefault(),
            16777177
    );
}
