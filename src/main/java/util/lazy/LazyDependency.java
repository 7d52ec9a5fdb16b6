/*
 * Pairs a name with a LazyValue that ResultUtilsKt.lazyOf builds from the producer. toString shows
 * LazyDependency(name), or Object's default text when the name is null.
 */
package util.lazy;

import lang.LazyValue;

import function.ProducerFunction;
import lang.ResultUtilsKt;

public final class LazyDependency {
    public final LazyValue value;
    public final String name;

    public LazyDependency(String name, ProducerFunction producer) {
        this.name = name;
        this.value = ResultUtilsKt.lazyOf(producer);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String result;
        if (name != null) {
            result = "LazyDependency(" + name + ")";
            if (result != null) {
                return result;
            }
        }

        result = super.toString();
        return result;
    }
}
