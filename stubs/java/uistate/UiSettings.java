// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the UI's language and the owner holding the
// configuration state.
package uistate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UiSettings {
    public String language;
    public final Owner owner = new Owner();

    public static final class Owner {
        public final MutableStateFlow<Object> configState = StateFlowKt.MutableStateFlow(null);
    }
}
