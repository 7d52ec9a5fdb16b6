/*
 * Composable body that emits nothing. It only checks whether it may skip, and returns Unit either
 * way.
 */
package app.ui.popup;

import core.Unit;

import function.BinaryFunction;

import internal.LambdaBase;

import runtime.GroupComposer;

public final class PopupContentLambda extends LambdaBase implements BinaryFunction {
    public static final PopupContentLambda Instance = new PopupContentLambda(2);

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        GroupComposer composer = (GroupComposer) composerArg;
        // When the changed flags masked with 3 equal 2 and the composer allows skipping, it skips
        // to the end of the group.
        if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public PopupContentLambda(int arity) {
        super(arity);
    }
}
