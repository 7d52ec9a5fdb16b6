/*
 * Implements the saveable registry by passing canSave, restore and register unchanged to the
 * wrapped registry.
 */
package app.ui.embedding;

import function.ProducerFunction;

public final class SaveableRegistryDelegate implements saveable.SaveableRegistry {
    public final DeferredAction store;
    /**
     * All three operations go straight to this registry, so its rules for keys and values apply as
     * they are.
     */
    public final saveable.SaveableStateRegistry registry;

    public SaveableRegistryDelegate(saveable.SaveableStateRegistry registry, DeferredAction store) {
        this.store = store;
        this.registry = registry;
    }

    @Override
    public final boolean canSave(Object value) {
        return this.registry.canSave(value);
    }

    @Override
    public final Object restore(String key) {
        return this.registry.restore(key);
    }

    @Override
    public final saveable.RegistryEntry register(String key, ProducerFunction provider) {
        return this.registry.register(key, provider);
    }
}
