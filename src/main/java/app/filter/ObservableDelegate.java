package app.filter;

import java.io.Serializable;

public final class ObservableDelegate extends A7.b_2 {
    public final Gd.a getter;
    public final Gd.a setter;

    public ObservableDelegate(Serializable initialValue, Gd.a getter, Gd.a setter) {
        super(5, initialValue);
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * Runs the setter callback after every assignment; the old and new values are ignored here.
     */
    @Override
    public final void b(Od.d_2 property, Object oldValue, Object newValue) {
        setter.b();
    }

    /**
     * Runs the getter callback on each read; the caller's value is unaffected by it.
     */
    @Override
    public final void d(Od.d_2 property) {
        getter.b();
    }
}
