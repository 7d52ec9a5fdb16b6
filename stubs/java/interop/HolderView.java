package interop;

/**
 * Stand-in for a non-public internal of Compose UI: the holder view of an embedded Android view.
 */
public abstract class HolderView extends android.view.View {
    public HolderView(android.content.Context context) {
        super(context);
    }
}
