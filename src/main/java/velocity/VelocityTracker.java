/*
 * Estimates a velocity from timed samples. addDataPoint writes each value and its time into a
 * 20-slot ring buffer, advancing index so that, after the first add, it names the newest slot.
 * calculateVelocity walks back from that slot to gather a recent, unbroken run. It fits the run
 * with the least squares or impulse strategy chosen through StateIndex.indexOf, scales the result
 * by 1000 and clamps it to the caller's maximum. The scratch arrays times, values and coefficients
 * are overwritten on every call.
 */
package velocity;

import app.highlights.ui.DisplayUtils;

import app.model.ArgumentCheckException;

import state.StateIndex;

import app.ui.helpers.RatingDrawables;

public final class VelocityTracker {
    /**
     * Each slot is allocated on its first write and then reused, so the buffer creates at most 20
     * objects.
     */
    public final DataPointAtTime[] entries = new DataPointAtTime[20];
    public final boolean reversed = false;
    /**
     * Mapped through StateIndex.indexOf both in the constructor and in calculateVelocity, so
     * minSamples and the chosen fitting branch come from the same value.
     */
    public final int strategy = 1;
    public final float[] coefficients = new float[3];
    public int index = 0;
    public final int minSamples;
    /**
     * Sample times relative to the newest one: 0 for the newest, negative for older samples.
     */
    public final float[] times = new float[20];
    public final float[] values = new float[20];

    public VelocityTracker() {
        // The least squares strategy needs three samples, the impulse strategy two.
        int ordinal = StateIndex.indexOf(1);
        int samples;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new ArgumentCheckException(18);
            }
            samples = 2;
        } else {
            samples = 3;
        }
        minSamples = samples;
    }

    public final void addDataPoint(float f, long j) {
        int i = this.index;
        DataPointAtTime[] dataPointAtTimeArr = this.entries;
        // The index advances before the write, so the newest sample sits at index; for example,
        // index 19 wraps to slot 0.
        int i2 = (i + 1) % 20;
        this.index = i2;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[i2];
        if (dataPointAtTime == null) {
            DataPointAtTime dataPointAtTime2 = new DataPointAtTime();
            dataPointAtTime2.time = j;
            dataPointAtTime2.dataPoint = f;
            dataPointAtTimeArr[i2] = dataPointAtTime2;
            return;
        }
        dataPointAtTime.time = j;
        dataPointAtTime.dataPoint = f;
    }

    public final float calculateVelocity(float f) {
        float f2 = 0.0f;
        // A maximum of zero, a negative value or NaN fails here before any sample is read.
        if (!(f > 0.0f)) {
            RatingDrawables.fail("maximumVelocity should be a positive value. You specified=" + f);
            throw null;
        }
        int current = this.index;
        DataPointAtTime[] entries = this.entries;
        DataPointAtTime newest = entries[current];
        // With no samples yet, entries[0] is null and the method returns 0.
        if (newest != null) {
            int count = 0;
            DataPointAtTime previous = newest;
            int strategy;
            float[] values;
            float[] times;
            boolean reversed;
            // Walk back from the newest sample until one is too old or follows too long a pause.
            do {
                DataPointAtTime sample = entries[current];
                reversed = this.reversed;
                strategy = this.strategy;
                values = this.values;
                times = this.times;
                if (sample == null) {
                    break;
                }
                long newestTime = newest.time;
                long sampleTime = sample.time;
                // Example: a newest time of 1000 and a sample at 880 give an age of 120, which
                // exceeds 100 and ends the run; samples at 990 and then 940 give a gap of 50,
                // which exceeds 40 and also ends it.
                float age = newestTime - sampleTime;
                float gap = Math.abs(sampleTime - previous.time);
                // With strategy fixed at 1, previous always becomes the current sample, so each
                // gap is measured between neighbouring samples.
                previous = strategy != 1 && !reversed ? newest : sample;
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                values[count] = sample.dataPoint;
                times[count] = -age;
                // Steps to the next older slot, wrapping from slot 0 to slot 19.
                current = (current == 0 ? 20 : current) - 1;
            } while (++count < 20);
            // Fewer usable samples than minSamples give a velocity of 0.
            if (count >= this.minSamples) {
                int mode = StateIndex.indexOf(strategy);
                float velocity;
                if (mode != 0) {
                    if (mode != 1) {
                        throw new ArgumentCheckException(18);
                    }
                    // Impulse strategy: accumulate kinetic energy from the oldest to the newest sample.
                    int last = count - 1;
                    // times is ordered newest first, so the loop starts at the oldest sample (the
                    // most negative time) and moves toward the newest.
                    float time = times[last];
                    int i = last;
                    float work = 0.0f;
                    while (i > 0) {
                        int prev = i - 1;
                        float prevTime = times[prev];
                        // Pairs with identical times are skipped, which avoids dividing by zero.
                        if (time != prevTime) {
                            float currentVelocity = (reversed ? -values[prev] : values[i] - values[prev]) / (time - prevTime);
                            float velocityDelta = currentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                            work += Math.abs(currentVelocity) * velocityDelta;
                            if (i == last) {
                                // Only the energy from the oldest pair is halved.
                                work *= 0.5f;
                            }
                        }
                        i--;
                        time = prevTime;
                    }
                    // Converts the accumulated energy back into a signed speed, v = sign(E) ·
                    // sqrt(2|E|).
                    velocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                } else {
                    velocity = 0.0f;
                    try {
                        float[] coefficients = this.coefficients;
                        RatingDrawables.solveLeastSquares(times, values, count, coefficients);
                        // The linear coefficient of the fit is the slope; if the solver throws
                        // IllegalArgumentException, velocity stays 0.
                        velocity = coefficients[1];
                    } catch (IllegalArgumentException unused) {
                    }
                }
                // Slopes are per time unit of the samples; the factor 1000 rescales them before
                // clamping.
                f2 = velocity * 1000;
            } else {
                f2 = 0.0f;
            }
        }
        // A result of 0 or NaN returns 0. A positive result is capped at the maximum f through
        // DisplayUtils.minFloat, and a negative one is bounded at -f; with f = 500, a result of
        // -800 returns -500.
        return (f2 == 0.0f || Float.isNaN(f2)) ? 0.0f : f2 > 0.0f ? DisplayUtils.minFloat(f2, f) : f2 < (-f) ? -f : f2;
    }
}
