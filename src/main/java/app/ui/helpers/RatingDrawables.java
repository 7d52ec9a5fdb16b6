/*
 * Static bridges into Compose UI's velocity-tracker helpers. fail turns any message into an
 * IllegalArgumentException and never returns normally. solveLeastSquares forwards its samples to
 * polyFitLeastSquares with the degree fixed at 2 and returns what that call returns.
 */
package app.ui.helpers;

import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;

/**
 * Compose UI's velocity-tracker helpers under the name the decompiled velocity tracker
 * (velocity.VelocityTracker) calls them by; the class is missing from the decompiled sources.
 */
public abstract class RatingDrawables {

    /** Compose's argument failure: always throws. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The quadratic least-squares fit of the samples (Compose's polyFitLeastSquares of degree 2),
     * written into coefficients; throws IllegalArgumentException when the samples do not allow a
     * fit.
     */
    public static float[] solveLeastSquares(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // Degree 2 fits a quadratic, so three coefficients are solved for. Only the first
        // sampleCount entries of x and y take part.
        return VelocityTrackerKt.polyFitLeastSquares(x, y, sampleCount, 2, coefficients);
    }
}
