package app.home.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ud.A_2;

/**
 * Draws one rectangle covering the whole canvas in the colour u_2.f.
 */
public final class CanvasRectLambda extends Lambda implements Function1 {

    public static final CanvasRectLambda INSTANCE = new CanvasRectLambda(1);

    @Override
    public final Object invoke(Object obj) {
        n0.d_2 Canvas = (n0.d_2) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        // Size is taken from Canvas.c() for both width and height, so the rectangle always matches
        // the current draw area.
        Canvas.f(u_2.f, 0L, A_2.a(k0.f_2.d(Canvas.c()), k0.f_2.b(Canvas.c())), 1.0f, n0.f_2.b, null, 3);
        return Unit.INSTANCE;
    }

    public CanvasRectLambda(int arity) {
        super(arity);
    }
}
