// Stand-in for Compose's internal immutable boolean state (not public API).
package values;

import androidx.compose.runtime.State;

public final class FixedValue implements State<Boolean> {
    private final boolean value;

    public FixedValue(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
