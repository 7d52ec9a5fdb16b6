package com.criteo.publisher.m0;

/**
 * Stand-in for a non-public internal of the Criteo SDK (not served) that a branch of the merged app.link.ResultTask uses: a future: its latch and its value (kind 6).
 */
public final class l {
    public final java.util.concurrent.atomic.AtomicReference a = new java.util.concurrent.atomic.AtomicReference();
    public final java.util.concurrent.CountDownLatch b = new java.util.concurrent.CountDownLatch(1);
}
