package section;

/**
 * Stand-in for the consent SDK's section header layout (the SDK is not served): its section icons and padding, updated once the first child is laid out.
 */
public abstract class SectionHeaderBinding extends android.widget.FrameLayout {
    public SectionHeaderBinding(android.content.Context context) {
        super(context);
    }
    
    public abstract void updateSectionIconsAndPadding(android.view.View firstChild, int section);
}
