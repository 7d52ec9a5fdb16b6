package modifier;

/**
 * Stand-in for a non-public internal of Compose UI (a modifier node): its kind bits, neighbours and attachment.
 */
public abstract class ModifierNodeBase {
    public int childKindSet;
    public int kindSet;
    public ModifierNodeBase parent;
    public ModifierNodeBase child;
    public boolean isAttached;
}
