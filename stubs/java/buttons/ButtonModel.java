package buttons;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): a button as its banner draws it.
 */
public final class ButtonModel {
    public static final ButtonFactory Companion = new ButtonFactory();
    public final String label;
    public final Integer backgroundColor;
    public final int textColor;
    public final Integer cornerRadius;
    public final float textSize;
    public final ButtonKind kind;
    public final android.graphics.Typeface typeface;
    // What a tap on the button runs (a kotlin Function0; OnClickDispatcher kind 12).
    public Object onClick;
    
    public ButtonModel(String label, Integer backgroundColor, int textColor, Integer cornerRadius, float textSize, ButtonKind kind, android.graphics.Typeface typeface) {
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.textSize = textSize;
        this.kind = kind;
        this.typeface = typeface;
    }
}
