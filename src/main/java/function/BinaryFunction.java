package function;

import kotlin.Function;

/**
 * A function that takes 2 arguments and produces a result.
 */
public interface BinaryFunction extends Function {
    /**
     * Takes two arguments and returns the result.
     */
    Object invoke(Object arg1, Object arg2);
}
