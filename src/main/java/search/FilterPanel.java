/*
 * An immutable wrapper whose only field is the Loader given at construction.
 */
package search;

/**
 * A filter panel with the loader that fills it; its retry button reloads from scratch.
 */
public final class FilterPanel {
    public final Loader loader;

    public FilterPanel(Loader loader) {
        this.loader = loader;
    }

    public interface Loader {
        void load(Object query, boolean refresh);
    }
}
