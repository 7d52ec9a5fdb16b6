/*
 * Immutable value holding a count limit and a time-to-live in milliseconds, with equality over
 * both fields. Its hash and text follow the pattern of generated value classes.
 */
package app.inapp;

public final class RateLimit {

    public final long limit;
    public final long timeToLiveMillis;

    public RateLimit(long limit, long timeToLiveMillis) {
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RateLimit)) return false;
        RateLimit other = (RateLimit) obj;
        // Null check on the cast object. The instanceof test above already excludes null, so it
        // cannot fire.
        other.getClass();
        return this.limit == other.limit && this.timeToLiveMillis == other.timeToLiveMillis;
    }

    @Override
    public final int hashCode() {
        long l = this.limit;
        long l2 = this.timeToLiveMillis;
        // Folds each long into an int by XORing its high and low 32 bits. The first is XORed with
        // a constant and multiplied by 1000003, and the second is XORed in.
        return (0x19a248ad ^ (int) (l ^ (l >>> 32))) * 1000003 ^ (int) ((l2 >>> 32) ^ l2);
    }

    @Override
    public final String toString() {
        // The limiter key in the text is a fixed literal, not read from any field.
        StringBuilder sb = new StringBuilder("RateLimit{limiterKey=APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY, limit=");
        sb.append(this.limit);
        sb.append(", timeToLiveMillis=");
        return sb.append(this.timeToLiveMillis).append("}").toString();
    }
}
