package function;

import core.FunctionType;

/**
 * Function type that declares no method of its own.
 */
public interface MarkerFunctionB extends FunctionType {
}
