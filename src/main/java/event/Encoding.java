/*
 * Wraps a non-null name as a value object whose equality, hash code and text form all come from
 * that name alone.
 */
package event;

public final class Encoding {

    public final String name;

    /**
     * Null is rejected here, so equals and hashCode can call methods on name without checks.
     */
    public Encoding(final String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }


    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding other = (Encoding) o;
        return name.equals(other.name);
    }

    public int hashCode() {
        // The constant is XORed into the name's hash, so equal names still give equal hash codes.
        return name.hashCode() ^ 1000003;
    }


    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
