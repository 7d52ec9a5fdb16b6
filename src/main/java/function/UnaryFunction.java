package function;

import kotlin.jvm.functions.Function1;

/**
 * A function that takes 1 argument and produces a result.
 */
public interface UnaryFunction extends Function1 {
    /**
     * Takes one argument and returns the result.
     */
    Object invoke(Object arg);
}
