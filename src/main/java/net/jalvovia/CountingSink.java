package net.jalvovia;

import ze.D_2;
import ze.i;
import ze.z_2;

/** Sink that discards everything written to it and only counts the bytes. */
public final class CountingSink implements z_2 {
    public long byteCount;

    /**
     * Consumes the bytes from the source instead of copying them, so the source still advances as
     * if they were written; the running total grows by exactly byteCount each call.
     */
    @Override
    public final void b0(i source, long byteCount) {
        source.skip(byteCount);
        this.byteCount += byteCount;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final D_2 f() {
        return D_2.d;
    }
}
