/*
 * Mutable holder for a single on/off flag, false until set.
 */
package app.state2;

public final class SwitchState {
	public boolean enabled;
}
