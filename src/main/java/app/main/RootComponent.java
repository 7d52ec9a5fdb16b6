package app.main;

/**
 * Top-level component; self refers back to it for use by child components.
 */
public final class RootComponent implements BrandModelSearchCriteria, Ac.a, Dc.d_2, Ec.a {
    public final RootComponent self;

    public RootComponent() {
        this.self = this;
    }
}
