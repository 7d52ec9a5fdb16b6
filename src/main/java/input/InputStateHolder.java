/*
 * Holds a state object that StateFactory builds from InputType(mode) and Defaults.POLICY.
 */
package input;

import state.Defaults;
import state.MutableDeferred;
import state.StateFactory;

public final class InputStateHolder implements InputSource {
    public final MutableDeferred state;

    public InputStateHolder(int mode) {
        this.state = StateFactory.create(new InputType(mode), Defaults.POLICY);
    }
}
