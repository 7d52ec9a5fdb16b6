/*
 * Exposes one shared ConsentHolderCompanion instance through the static Companion field.
 */
package consent2;

public abstract class ConsentHolder {

    public static final ConsentHolderCompanion Companion = new ConsentHolderCompanion();
}
