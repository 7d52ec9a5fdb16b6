/*
 * Immutable holder pairing a string key with a string value.
 */
package app.work.state;

public final class KeyValuePair {
	public final String key;
	public final String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
