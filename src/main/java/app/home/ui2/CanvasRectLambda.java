package app.home.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.fendato.ComposeCalls;

/**
 * Draws one rectangle covering the whole canvas in white.
 */
public final class CanvasRectLambda extends Lambda implements Function1 {

    public static final CanvasRectLambda INSTANCE = new CanvasRectLambda(1);

    @Override
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        // Size is taken from the draw scope for both width and height, so the rectangle always matches
        // the current draw area.
        ComposeCalls.drawRect(Canvas, ColorKt.Color(0xFFFFFFFFL));
        return Unit.INSTANCE;
    }

    public CanvasRectLambda(int arity) {
        super(arity);
    }
}
