package function;

import kotlin.Function;

/**
 * A function that takes no arguments and produces a value.
 */
public interface ProducerFunction extends Function {
    /**
     * Takes no arguments and returns the produced value.
     */
    Object produce();
}
