package containers;

/**
 * Stand-in for an unidentified library callback: takes the recorded event.
 */
public interface SearchCallback {
    void accept(Object event);
}
