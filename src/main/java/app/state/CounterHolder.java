/*
 * Mutable int count starting at zero; plain field with no locking.
 */
package app.state;

public final class CounterHolder {
    public int count;
}
