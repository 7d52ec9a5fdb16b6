package layout;

/**
 * Stand-in for a non-public internal of Compose UI: a placement scope that a placeable is attached to before it is placed.
 */
public abstract class PlacingScope {
    public static void attach(PlacingScope scope, PlaceableItem placeable) {
    }
}
