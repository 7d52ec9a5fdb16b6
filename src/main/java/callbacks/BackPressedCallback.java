/*
 * Each callback starts disabled and registers itself in a static weak map keyed by its container,
 * where DestinationChangedListener looks it up.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Back press inside a tab's container, which keeps its own navigation (kind 0 favourites, 1 home,
 * 2 login, 3 my searches, 4 search): pops the container's nested back stack. It is on only while
 * that stack is past its start (see DestinationChangedListener), so at the start the press goes
 * on to the activity.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    /** Each container's callback, for the destination listener that switches it. */
    static final Map<Object, BackPressedCallback> CALLBACKS = new WeakHashMap<>();

    public final Fragment container;
    public final int kind;

    public BackPressedCallback(Fragment container, int kind) {
        // Starts disabled, so a press before any destination change reaches the activity.
        super(false);
        this.container = container;
        this.kind = kind;
        // A later callback for the same container replaces this one in the map.
        CALLBACKS.put(container, this);
    }

    @Override
    public void handleOnBackPressed() {
        // Only the first NavHostFragment child is popped; with none, the press is consumed with no
        // effect.
        for (Fragment child : container.getChildFragmentManager().getFragments()) {
            if (child instanceof NavHostFragment) {
                ((NavHostFragment) child).getNavController().popBackStack();
                return;
            }
        }
    }
}
