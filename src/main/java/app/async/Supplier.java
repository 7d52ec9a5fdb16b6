/*
 * Single-method contract returning an untyped Object from get, taking no arguments.
 */
package app.async;

public interface Supplier {
    Object get();
}
