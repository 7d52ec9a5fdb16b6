/*
 * Draws one horizontal line across a canvas, solid or dashed, in a color fixed at construction.
 * The line runs at mid-height from the left edge to the right edge. Its stroke width equals the
 * canvas height, so it covers the whole drawing area vertically.
 */
package app.carsearch.highlights2;

import android.graphics.DashPathEffect;

import draw.DrawHelpers;

import drawing.CanvasScope;

import geometry.Sizes;

import graphics.NativePathEffect;

import offsets.Offsets;

import core.Unit;

import function.UnaryFunction;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

public final class DashedLineDrawer extends Lambda implements UnaryFunction {
    public final long $lineColor;
    public final boolean $isDashed;

    public DashedLineDrawer(boolean z, long j) {
        this.$lineColor = j;
        this.$isDashed = z;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope canvas = (CanvasScope) obj;
        Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        float fB = Sizes.height(canvas.size());
        float fD = Sizes.width(canvas.size());
        // Halving the height centers the stroke; for a 200 by 4 canvas the line runs from (0, 2)
        // to (200, 2) with width 4.
        float f = fB / 2;
        long jB = Offsets.pack(0.0f, f);
        long jB2 = Offsets.pack(fD, f);
        // Dashed lines repeat 10 on and 5 off from phase 0; a null effect draws a solid line.
        NativePathEffect pathEffect = this.$isDashed ? new NativePathEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f)) : null;
        DrawHelpers.drawLine(canvas, this.$lineColor, jB, jB2, fB, pathEffect, 464);
        return Unit.INSTANCE;
    }
}
