package node;

/**
 * Stand-in for a non-public internal of Compose UI: an observed entry and the source whose listener it calls.
 */
public abstract class ObservationEntry {
    public Source source;
    
    public interface Source {
        function.UnaryFunction listener();
    }
}
