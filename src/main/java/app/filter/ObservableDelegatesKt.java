/*
 * Builds an ObservableDelegate whose read hook is the no-op EmptyAction, so only the change
 * callback does any work.
 */
package app.filter;

import kotlin.jvm.functions.Function0;

public final class ObservableDelegatesKt {
    public static <T> ObservableDelegate<T> observable(T initialValue, Function0 setter) {
        EmptyAction getter = EmptyAction.DEFAULT;
        return new ObservableDelegate<T>(initialValue, getter, setter);
    }
}
