package app.main;

import app.tabs.TabComponent;

/**
 * Sub-component that holds the root and the component implementation it was built from.
 */
public final class AppComponent implements TabComponent, Cc.a, Dc.i, Ec.a {
    public final RootComponent first;
    public final AppComponent self;
    public final ComponentImpl second;

    public AppComponent(RootComponent rootComponent, ComponentImpl componentImpl) {
        this.self = this;
        this.first = rootComponent;
        this.second = componentImpl;
    }
}
