package layout;

/**
 * Stand-in for a non-public internal of Compose UI (a placeable): its placement and offset correction.
 */
public abstract class PlaceableItem {
    public long offsetCorrection;
    
    public abstract void placeAt(long position, float zIndex, Object layerBlock);
}
