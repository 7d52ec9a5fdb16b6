package composition;

/**
 * Stand-in for a non-public internal of Compose runtime: records a state read.
 */
public interface ReadRecorder {
    void record(Object value);
}
