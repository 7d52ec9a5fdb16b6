/*
 * Empty class with no members; SecondLayerViewData keeps one instance as Companion.
 */
package layer;

public final class LayerPlaceholder {
}
