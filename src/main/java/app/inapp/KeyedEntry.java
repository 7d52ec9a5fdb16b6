/*
 * Pairs a nullable string key with a nullable ActionData value and gives them value equality.
 * hashCode adds the two component hashes, using 0 for null. equals rejects on a hash mismatch,
 * then compares the key and then the value, where a null only matches a null.
 */
package app.inapp;

public final class KeyedEntry {

    public final String key;
    public final ActionData value;

    public KeyedEntry(String key, ActionData value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KeyedEntry)) return false;
        KeyedEntry other = (KeyedEntry) obj;
        if (this.hashCode() != other.hashCode()) return false;
        String k = this.key;
        // The key test fails when exactly one key is null; otherwise the keys must be equal.
        if ((k != null || other.key == null) && (k == null || k.equals(other.key))) {
            ActionData v = this.value;
            ActionData otherValue = other.value;
            return (v != null || otherValue == null) && (v == null || v.equals(otherValue));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String k = this.key;
        int i = k != null ? k.hashCode() : 0;
        ActionData v = this.value;
        return i + (v != null ? v.hashCode() : 0);
    }
}
