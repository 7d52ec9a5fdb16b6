package settings;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a view showing its selected name (kind 10).
 */
public abstract class NameSelectorView {
    public String selectedName;
    
    public abstract void setText(CharSequence text);
}
