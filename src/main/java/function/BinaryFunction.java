package function;

import core.FunctionType;

/**
 * A function that takes 2 arguments and produces a result.
 */
public interface BinaryFunction extends FunctionType {
    /**
     * Takes two arguments and returns the result.
     */
    Object invoke(Object arg1, Object arg2);
}
