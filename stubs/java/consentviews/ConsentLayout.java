package consentviews;

/**
 * Stand-in for the Usercentrics consent SDK (not served by Maven Central): its banner layout.
 */
public abstract class ConsentLayout extends android.widget.LinearLayout {
    public ConsentLayout(android.content.Context context) {
        super(context);
    }
}
