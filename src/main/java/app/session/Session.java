/*
 * Closeable session that holds the engine, cache, handler and interceptor lists. The constructor
 * ties one shared worker dispatcher to both a new coroutine scope and the request pipeline.
 * close() tears these down in order: the scope first, then the engine, then the cache.
 */
package app.session;

import cache.CacheHandle;

import concurrency.SessionDispatchers;

import context.ContextOptions;
import context.EmptyContext;

import coroutines.Coroutines;

import java.io.Closeable;
import java.util.ArrayList;

import pipeline.RequestPipeline;

import scheduling.WorkerDispatcher;

import store.StoreHandle;

public final class Session implements Closeable {
    public final StoreHandle engine;
    public final ContextOptions context;
    public final CacheHandle cache;
    public final ArrayList handlers;
    public final EmptyContext baseContext;
    public final ArrayList interceptors;
    public final DispatcherElement dispatcherContext;
    public final RequestPipeline requestPipeline;

    public Session(StoreHandle engine, ContextOptions context, CacheHandle cache, ArrayList handlers, EmptyContext baseContext, ArrayList interceptors) {
        this.engine = engine;
        this.context = context;
        this.cache = cache;
        this.handlers = handlers;
        this.baseContext = baseContext;
        this.interceptors = interceptors;
        WorkerDispatcher dispatcher = SessionDispatchers.dispatcher;
        // The scope is created from the same dispatcher that the request pipeline receives below.
        this.dispatcherContext = new DispatcherElement(dispatcher, Coroutines.createScope(dispatcher));
        this.requestPipeline = new RequestPipeline(engine, cache, dispatcher);
    }

    @Override
    public final void close() {
        // Cancelling the scope first stops work launched in it before the engine and cache that
        // this work may use are disposed.
        Coroutines.cancel(this.dispatcherContext.scope, null);
        this.engine.dispose();
        this.cache.dispose();
    }
}
