/*
 * Mutable holder for a route string and an initially empty raw argument list.
 */
package app.navigation;

import java.util.ArrayList;

public final class RouteBuffer {
    public final ArrayList args = new ArrayList<>();

    public String route;
}
