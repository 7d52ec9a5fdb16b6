/*
 * Single-method callback that accepts one untyped Object and returns nothing.
 */
package app.async;

public interface Consumer {
    void accept(Object value);
}
