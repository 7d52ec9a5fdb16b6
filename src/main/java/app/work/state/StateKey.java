/*
 * Mutable key made of a string and a generation; equals and hashCode both use the two fields, so
 * it works as a hash key only while unchanged.
 */
package app.work.state;

public final class StateKey {
	public String key;
	public int generation;

	@Override
	public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StateKey)) return false;
        StateKey other = (StateKey) o;
        if (generation != other.generation) return false;
        return key.equals(other.key);
    }

	@Override
	public final int hashCode() {
		// Result is key.hashCode()*31 + generation; a null key throws here and in equals.
		int h = key.hashCode() * 31;
		return Integer.hashCode(generation) + h;
	}
}
