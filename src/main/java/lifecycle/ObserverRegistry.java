/*
 * Contract for adding Lifecycle instances to a registry and removing them.
 */
package lifecycle;

public interface ObserverRegistry {
    void addObserver(Lifecycle lifecycle);

    void removeObserver(Lifecycle lifecycle);
}
