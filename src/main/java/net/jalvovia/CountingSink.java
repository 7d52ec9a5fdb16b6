package net.jalvovia;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** Sink that discards everything written to it and only counts the bytes. */
public final class CountingSink implements Sink {
    public long byteCount;

    /**
     * Consumes the bytes from the source instead of copying them, so the source still advances as
     * if they were written; the running total grows by exactly byteCount each call.
     */
    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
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
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
