package app.main;

public final class ComponentImpl implements Dc.a, Dc.f_2, Ec.a {
    public final ComponentImpl self;
    public final RootComponent parent;
    // ComponentFactory wrapped in an Fc.a provider
    public final sd.a provider8;

    /**
     * Wraps the factory in an Fc.a whose b starts at the shared sentinel Fc.a.c. The wrapper
     * likely caches the first get().
     */
    public ComponentImpl(RootComponent rootComponent) {
        this.self = this;
        this.parent = rootComponent;
        ComponentFactory componentFactory = new ComponentFactory();
        Fc.a builder = new Fc.a();
        builder.b = Fc.a.c;
        builder.a = componentFactory;
        this.provider8 = builder;
    }
}
