/*
 * Exposes a shared ConsentMapper instance through the static Companion field.
 */
package consent2;

public abstract class ConsentMapperHolder {
	public static final ConsentMapper Companion = new ConsentMapper();
}
