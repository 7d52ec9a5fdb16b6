/*
 * A Kotlin observable property that runs one callback before every read and another after every
 * write. It adds overloads that take the property first, for Java callers.
 */
package app.filter;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ObservableDelegate<T> extends ObservableProperty<T> {
    public final Function0 getter;
    public final Function0 setter;

    public ObservableDelegate(T initialValue, Function0 getter, Function0 setter) {
        super(initialValue);
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Runs after each write, even when the new value equals the old one.
        setter.invoke();
    }

    @Override
    public final T getValue(Object thisRef, KProperty property) {
        getter.invoke();
        return super.getValue(thisRef, property);
    }

    // The Java callers name the property first.
    public final T getValue(KProperty property, Object thisRef) {
        return getValue(thisRef, property);
    }

    public final void setValue(KProperty property, T value) {
        // The owner reference is passed as null; only the property and the values reach the change
        // callbacks.
        setValue(null, property, value);
    }
}
