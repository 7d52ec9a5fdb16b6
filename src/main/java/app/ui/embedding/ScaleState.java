/*
 * Coroutine context element that carries a duration scale factor, held in a snapshot-backed float
 * that starts at 1.0. getKey reports UiKeys.DURATION_SCALE, and fold applies the operation to this
 * element alone. get, minusKey and plus are handed to ElementDefaults.
 */
package app.ui.embedding;

import coroutines.ElementDefaults;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import state.SnapshotCounter;
import state.SnapshotFloatState;

import ui.DurationScale;
import ui.UiKeys;

public final class ScaleState  implements DurationScale {
        public final SnapshotFloatState scale;

        public ScaleState() {
            int snapshotId = SnapshotCounter.current;
            scale = new SnapshotFloatState(1.0f);
        }

        @Override
        public final float getScaleFactor() {
            // Reads the state on each call without caching, so a value written to scale is seen by
            // the next call.
            return this.scale.getFloatValue();
        }

    @Override
    public CoroutineContext.Key getKey() {
        return UiKeys.DURATION_SCALE;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return ElementDefaults.plus(this, other);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return ElementDefaults.get(this, key);
    }
}
