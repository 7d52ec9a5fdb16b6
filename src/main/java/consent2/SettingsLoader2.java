/*
 * Coroutine block that returns the TCF data held by the bundle's TCF manager, calling getTcfData
 * without passing a continuation. invoke ignores the scope argument. It builds a fresh instance
 * bound to the caller's continuation through create and runs it with Unit. The result of
 * invokeSuspend is returned directly.
 */
package consent2;

import scope.CoroutineScope;
import coroutineimpl.SuspendBlock;
import coroutines.SuspendCallback;
import function.BinaryFunction;
import lang.ResultUtilsKt;
import lang.Unit;
import tcf.TcfManager;

public final class SettingsLoader2 extends SuspendBlock implements BinaryFunction {

    public final SettingsBundle consentService;

    public SettingsLoader2(SettingsBundle settingsBundle, SuspendCallback continuation) {
        super(2, continuation);
        this.consentService = settingsBundle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsLoader2 scope = (SettingsLoader2) create((CoroutineScope) obj, (SuspendCallback) obj2);
        Unit unit = Unit.INSTANCE;
        return scope.invokeSuspend(unit);
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        return new SettingsLoader2(consentService, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the manager is asked for anything.
        ResultUtilsKt.throwOnFailure(obj);
        // The manager is cast to TcfManager, so any other type throws ClassCastException here.
        return ((TcfManager)consentService.getTcfManager()).getTcfData();
    }
}
