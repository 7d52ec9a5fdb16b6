package app.card;

import core.Unit;

import function.BinaryFunction;

import graphics.GraphicsUtils;

import internal.LambdaBase;

import material.MaterialWidgets;

import runtime.GroupComposer;

public final class CardTextLambda extends LambdaBase implements BinaryFunction {
    public static final CardTextLambda Instance = new CardTextLambda(2);

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        GroupComposer composer = (GroupComposer) composerArg;
        // Bits 0b1011 equal to 2 mean nothing relevant changed, so the group can be skipped when
        // the composer allows.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Draws an indicator in a fixed grey colour; 432 is the changed-flags argument passed
            // through.
            MaterialWidgets.indicator(null, 1, GraphicsUtils.color(4291942108L), composer, 432, 1);
        }
        return Unit.INSTANCE;
    }

    public CardTextLambda(int arity) {
        super(arity);
    }
}
