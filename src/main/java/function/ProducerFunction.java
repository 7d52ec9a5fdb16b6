package function;

import core.FunctionType;

/**
 * A function that takes no arguments and produces a value.
 */
public interface ProducerFunction extends FunctionType {
    /**
     * Takes no arguments and returns the produced value.
     */
    Object produce();
}
