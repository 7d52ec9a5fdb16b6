package function;

import kotlin.Function;

/**
 * A function that takes 4 arguments and produces a result.
 */
public interface QuaternaryFunction extends Function {
    /**
     * Takes four arguments and returns the result.
     */
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
