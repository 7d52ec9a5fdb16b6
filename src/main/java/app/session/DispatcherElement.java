/*
 * Coroutine-context element that carries a scope under a single static key. Lookups and removals
 * are delegated to ElementSupport, folding goes through ContextCombiner, and plus merges another
 * context into this element.
 */
package app.session;

import context.ContextChain;
import context.ContextCombiner;
import context.ContextElement;
import context.ElementKey;
import context.EmptyContext;

import coroutines.TaskDispatcher;

import elements.ElementSupport;

import internal.Equality;

import link.VariantKey;

import scopes.ScopeImpl;

public final class DispatcherElement implements ContextElement {
    public static final VariantKey Key = new VariantKey(19);
    public final ScopeImpl scope;

    public DispatcherElement(TaskDispatcher dispatcher, ScopeImpl scope) {
        // The dispatcher must be non-null; only the scope is stored.
        Equality.requireParam(dispatcher, "dispatcher");
        this.scope = scope;
    }

    @Override
    public final ContextElement get(ElementKey key) {
        return ElementSupport.get(this, key);
    }

    @Override
    public final ContextChain minusKey(ElementKey key) {
        return ElementSupport.minusKey(this, key);
    }

    @Override
    public final Object foldInto(ContextChain initial) {
        return ContextCombiner.Instance.invoke(initial, this);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        Equality.requireParam(context, "context");
        // Adding the empty context changes nothing, so this element is returned without folding.
        if(context == EmptyContext.INSTANCE) {
            return this;
        }
        // A non-empty context is folded with this element as the starting value.
        return (ContextChain) context.foldInto(this);
    }

    @Override
    public final ElementKey getKey() {
        return Key;
    }
}
