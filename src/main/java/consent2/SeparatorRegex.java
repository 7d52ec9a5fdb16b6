package consent2;

public abstract class SeparatorRegex {

    /**
     * Matches a single underscore or hyphen character.
     */
    public static final Qd.f_2 separatorRegex = new Qd.f_2("[_\\-]");
}
