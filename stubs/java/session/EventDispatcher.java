// Stand-in for the listener registry a TaskRunnable branch (its default kind) dispatches events
// through; its library is not identified (nothing in the app starts that branch).
package session;

import java.util.ArrayList;
import java.util.List;

import payloads.Payload;

public final class EventDispatcher {
    public final List<Listener> listeners = new ArrayList<>();

    public void dispatch(List<Listener> targets, Payload event) {
        for (Listener listener : targets) {
            listener.onEvent(event);
        }
    }

    public interface Listener {
        void onEvent(Payload event);
    }
}
