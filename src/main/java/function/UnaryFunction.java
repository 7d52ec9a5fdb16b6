package function;

import core.FunctionType;

/**
 * A function that takes 1 argument and produces a result.
 */
public interface UnaryFunction extends FunctionType {
    /**
     * Takes one argument and returns the result.
     */
    Object invoke(Object arg);
}
