package theme;

import android.graphics.Typeface;

/**
 * Stand-in for the consent SDK's UI theme (the SDK is not served): the font its tab titles use.
 */
public final class UiTheme {
    public final Fonts fonts;

    public UiTheme(Fonts fonts) {
        this.fonts = fonts;
    }

    public static final class Fonts {
        public final Typeface font;

        public Fonts(Typeface font) {
            this.font = font;
        }
    }
}
