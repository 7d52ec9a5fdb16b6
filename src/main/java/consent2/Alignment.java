package consent2;

/**
 * Three horizontal placements (start, center and end), plus one shared companion instance.
 */
public enum Alignment {
    START,
    CENTER,
    END;

    public static final AlignmentCompanion Companion = new AlignmentCompanion();
}
