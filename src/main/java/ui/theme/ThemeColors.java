package ui.theme;

import billing.ColorParser;

import graphics.LocationButtonHolder;

/**
 * Color constants are packed long values resolved once at class load; they hold no alpha override,
 * so any alpha comes only from the parsed value.
 */
public abstract class ThemeColors {

    // Primary color palette 主色调
    public static final long primaryBlue = ColorParser.parseHex("#007AFF"); // 主蓝色
    public static final long textPrimary = ColorParser.parseHex("#1F2123"); // 主要文字
    public static final long textSecondary = ColorParser.parseHex("#676E76"); // 次要文字

    // Background colors 背景色
    public static final long backgroundLight = ColorParser.parseHex("#f1f1fb");
    public static final long surfaceDark = ColorParser.parseHex("#2A3745"); // 深蓝色
    public static final long surfaceElevated = ColorParser.parseHex("#28303C");

    // Subtle colors for UI elements
    public static final long borderLight = ColorParser.parseHex("#C5C8D3");
    public static final long divider = ColorParser.parseHex("#D8DCE2");
    public static final long iconMuted = ColorParser.parseHex("#5C7189");

    // Accent colors 强调色
    public static final long accentCoral = ColorParser.parseHex("#CE7875"); // 珊瑚红
    /**
     * Built through LocationButtonHolder.colorOf from an ARGB literal rather than parsed from a
     * hex string, so the alpha byte here is explicit.
     */
    public static final long accentGreen = LocationButtonHolder.colorOf(0xFF01ACDBL); // 青色


}
