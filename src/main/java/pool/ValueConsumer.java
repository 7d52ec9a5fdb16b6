/*
 * Single-method callback that receives one value of any type.
 */
package pool;

public interface ValueConsumer {
    void accept(Object obj);
}
