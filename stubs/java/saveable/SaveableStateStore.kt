// Stand-in for non-public internals of Compose runtime-saveable (the saveable state holder: its
// registries and saved states per key); only the members the merged SwitchLambda touches.
package saveable

import androidx.compose.runtime.DisposableEffectResult

class SaveableStateStore {
    @JvmField val registries = LinkedHashMap<Any?, RegistryHolder?>()
    @JvmField val savedStates = LinkedHashMap<Any?, Map<String, List<Any?>>>()
}

/** The state registry kept for one key. */
class RegistryHolder(@JvmField val key: Any?) {
    @JvmField var shouldSave = true
    @JvmField val values = LinkedHashMap<String, List<Any?>>()
}

/** Undoes a registration: the registry's values are saved under the key, then it is dropped. */
class RegistryDisposable(private val entry: RegistryHolder?, private val store: SaveableStateStore, private val key: Any?) : DisposableEffectResult {
    override fun dispose() {
        // With no values, an older saved state stays here, while Compose runtime-saveable drops
        // the key's saved state.
        if (entry != null && entry.shouldSave && entry.values.isNotEmpty()) {
            store.savedStates[key] = LinkedHashMap(entry.values)
        }
        store.registries.remove(key)
    }
}
