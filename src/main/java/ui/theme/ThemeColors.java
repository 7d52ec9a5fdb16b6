package ui.theme;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Color constants are packed long values resolved once at class load; they hold no alpha override,
 * so any alpha comes only from the parsed value.
 */
public abstract class ThemeColors {

    // Primary color palette 主色调
    public static final long primaryBlue = ColorKt.Color(Color.parseColor("#007AFF")); // 主蓝色
    public static final long textPrimary = ColorKt.Color(Color.parseColor("#1F2123")); // 主要文字
    public static final long textSecondary = ColorKt.Color(Color.parseColor("#676E76")); // 次要文字

    // Background colors 背景色
    public static final long backgroundLight = ColorKt.Color(Color.parseColor("#f1f1fb"));
    public static final long surfaceDark = ColorKt.Color(Color.parseColor("#2A3745")); // 深蓝色
    public static final long surfaceElevated = ColorKt.Color(Color.parseColor("#28303C"));

    // Subtle colors for UI elements
    public static final long borderLight = ColorKt.Color(Color.parseColor("#C5C8D3"));
    public static final long divider = ColorKt.Color(Color.parseColor("#D8DCE2"));
    public static final long iconMuted = ColorKt.Color(Color.parseColor("#5C7189"));

    // Accent colors 强调色
    public static final long accentCoral = ColorKt.Color(Color.parseColor("#CE7875")); // 珊瑚红
    /**
     * Built from an ARGB literal rather than parsed from a
     * hex string, so the alpha byte here is explicit.
     */
    public static final long accentGreen = ColorKt.Color(0xFF01ACDBL); // 青色


}
