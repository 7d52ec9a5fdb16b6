// Stand-in for the state of Play services' DeferredLifecycleHelper (its fields are private there,
// and play-services-base is not in the build): the created delegate, the actions waiting for it and
// the saved state.
package lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

import java.util.LinkedList;

public final class DeferredHelper {
    public LifecycleDelegate delegate;
    public final LinkedList<Runnable> pendingActions = new LinkedList<>();
    public Bundle savedState;
}
