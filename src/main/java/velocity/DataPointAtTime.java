/*
 * Mutable pair of a timestamp and a float sample, used as one reusable slot of VelocityTracker's
 * ring buffer. Equality and hashing use both fields.
 */
package velocity;

import app.carsearch.Helpers;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataPointAtTime)) return false;
        DataPointAtTime that = (DataPointAtTime) other;
        if (this.time != that.time) return false;
        // Float.compare treats two NaNs as equal and 0.0 and -0.0 as different, matching the
        // floatToIntBits-based hashCode so equal objects hash alike.
        return Float.compare(this.dataPoint, that.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the long time into an int by XOR-ing its high and low halves, multiplies it by 31
        // and adds the float's bit pattern.
        return Float.floatToIntBits(this.dataPoint) + ((int) (this.time ^ (this.time >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return Helpers.appendFloatChar(sb, this.dataPoint, ')');
    }
}
