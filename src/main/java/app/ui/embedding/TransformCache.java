/*
 * Caches a matrix that a callback fills, plus its values as a float array and a second array
 * derived from them; each is recomputed only after invalidate. computeValues has source fill a
 * reused Matrix and copies it out when it changed. getBounds passes those values to
 * CriteriaCallback.invert and returns its array, or null when that call returned false.
 */
package app.ui.embedding;

import android.graphics.Matrix;

import graphics.MatrixValues;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TransformCache {
    public final Lambda source;
    public boolean matrixChanged = true;
    public boolean boundsChanged = true;
    public Matrix currentMatrix;
    public Matrix lastMatrix;
    public float[] values;
    public float[] bounds;
    public boolean boundsValid = true;

    public TransformCache(Function2 source) {
        this.source = (Lambda) source;
    }

    public final void invalidate() {
        // Marks both caches stale. The next computeValues refills the matrix, and the next
        // getBounds recomputes from it.
        this.matrixChanged = this.boundsChanged = true;
    }

    public final float[] computeValues(final Object space) {
        float[] result = this.values;
        if (result == null) {
            result = MatrixValues.create();
            this.values = result;
        }
        if (!this.matrixChanged) return result;
        Matrix current = this.currentMatrix;
        if (current == null) {
            current = new Matrix();
            this.currentMatrix = current;
        }
        ((Function2) this.source).invoke(space, current);
        Matrix previous = this.lastMatrix;
        if (previous == null || !current.equals(previous)) {
            MatrixValues.setFrom(result, current);
            // Swaps the two matrices: the one just filled becomes lastMatrix for the next
            // comparison, and the old one is reused as scratch, so after the second call no Matrix
            // is allocated. When the new matrix equals the last one, values already hold it and
            // nothing is copied.
            this.currentMatrix = previous;
            this.lastMatrix = current;
        }
        this.matrixChanged = false;
        return result;
    }

    public final float[] getBounds(final Object renderNode) {
        float[] result = this.bounds;
        if (result == null) {
            result = MatrixValues.create();
            this.bounds = result;
        }
        if (boundsChanged) {
            boolean valid = CriteriaCallback.invert(computeValues(renderNode), result);
            this.boundsValid = valid;
            this.boundsChanged = false;
        }
        return !boundsValid ? null : result;
    }
}
