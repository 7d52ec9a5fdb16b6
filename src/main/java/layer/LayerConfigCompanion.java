/*
 * Empty type with no members, created once as LayerConfig.Companion.
 */
package layer;

public final class LayerConfigCompanion {
}
