/*
 * Draws the node's own content first, then draws the image held by the painter reference at the
 * stored size, shifted by the stored offset. The shift is a translate on the canvas transform
 * before the image draw and an equal negative translate afterwards. The undo runs in a finally
 * block, so later drawing in the same scope sees the original transform even if the image draw
 * throws.
 */
package app.ui.actions;

import core.VoidResult;
import drawing.CanvasState;
import function.UnaryFunction;
import geometry.PointOffset;
import graphics.ImageData;
import graphics.Paint;
import helpers.StringUtils;
import internals.Lambda;
import internals.ValueRef;
import node.DrawScope;
import transforms.CanvasTransform;

public final class OffsetDrawContinuation extends Lambda implements UnaryFunction {
    public final PointOffset transform;
    public final ValueRef painter;
    public final long size;
    public final Paint paint;

    public OffsetDrawContinuation(PointOffset transform, ValueRef painter, long size, Paint paint) {
        super(1);
        this.transform = transform;
        this.painter = painter;
        this.size = size;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object o) {
        DrawScope scope = (DrawScope) o;
        scope.drawContent();
        PointOffset offset = this.transform;
        ValueRef painterRef = this.painter;
        long drawSize = this.size;
        Paint paintRef = this.paint;
        CanvasState canvasState = scope.canvasState;
        CanvasTransform canvas = (CanvasTransform) canvasState.drawParams.transform;
        float dx = offset.x;
        float dy = offset.y;
        // The translation is applied to the shared transform, so without the undo below it would
        // leak into everything drawn after this call.
        canvas.translate(dx, dy);
        try {
            StringUtils.drawImage(scope, (ImageData) painterRef.value, 0L, drawSize, 0L, 0.0f, paintRef, 0, 890);
        } finally {
            // The transform is read again and translated by the negated amounts, cancelling the
            // earlier shift.
            CanvasTransform original = (CanvasTransform) canvasState.drawParams.transform;
            original.translate(-dx, -dy);
        }
        return VoidResult.INSTANCE;
    }
}
