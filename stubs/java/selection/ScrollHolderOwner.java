package selection;

/**
 * Stand-in (no class of this tree builds one): the owner of a list's scroll listener.
 */
public abstract class ScrollHolderOwner {
    public Listener scrollListener;

    public interface Listener {
        void notifyScroll();
    }
}
