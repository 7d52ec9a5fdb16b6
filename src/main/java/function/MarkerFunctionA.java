package function;

import kotlin.Function;

/**
 * Function type that declares no method of its own.
 */
public interface MarkerFunctionA extends Function {
}
