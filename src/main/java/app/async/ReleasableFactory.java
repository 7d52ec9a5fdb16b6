/*
 * Builds FactoryPool instances from a SynchronizedPool sized by the caller and a Supplier, and
 * every pool created here shares the same static DEFAULT_POOL instance.
 */
package app.async;

import factory.FactoryPool;

import pooling.SynchronizedPool;

import pools.Pool;

public abstract class ReleasableFactory {
    public static final Pool DEFAULT_POOL = new Pool(3);

    public static FactoryPool create(int i, Supplier supplier) {
        return new FactoryPool(new SynchronizedPool(i), supplier, DEFAULT_POOL);
    }
}
