package function;

import kotlin.Function;

/**
 * A function that takes 1 argument and produces a result.
 */
public interface UnaryFunction extends Function {
    /**
     * Takes one argument and returns the result.
     */
    Object invoke(Object arg);
}
