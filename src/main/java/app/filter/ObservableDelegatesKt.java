package app.filter;

import java.io.Serializable;

public final class ObservableDelegatesKt {
    /**
     * Only a change callback is supplied; reads get the shared no-op callback.
     */
    public static ObservableDelegate observable(Serializable initialValue, Gd.a setter) {
        EmptyAction getter = EmptyAction.DEFAULT;
        return new ObservableDelegate(initialValue, getter, setter);
    }
}
