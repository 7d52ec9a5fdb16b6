package com.criteo.publisher.m0;

/**
 * Stand-in for a non-public internal of the Criteo SDK (not served) that a branch of the merged app.link.ResultTask uses: the value a future holds (kind 6).
 */
public final class k_2 {
    public Object a;
}
