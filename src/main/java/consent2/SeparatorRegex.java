package consent2;

/**
 * Shared compiled pattern matching a single underscore or hyphen character.
 */
public abstract class SeparatorRegex {

    public static final kotlin.text.Regex separatorRegex = new kotlin.text.Regex("[_\\-]");
}
