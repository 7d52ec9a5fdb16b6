package function;

import kotlin.Function;

/**
 * A function that takes 3 arguments and produces a result.
 */
public interface TernaryFunction extends Function {
    /**
     * Takes three arguments and returns the result.
     */
    Object invoke(Object arg1, Object arg2, Object arg3);
}
