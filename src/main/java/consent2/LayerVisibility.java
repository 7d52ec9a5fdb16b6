package consent2;

/**
 * Which consent layers are shown: the first, the second, both, or neither.
 */
public enum LayerVisibility {
    FIRST_LAYER_ONLY,
    SECOND_LAYER_ONLY,
    BOTH,
    HIDDEN
}
