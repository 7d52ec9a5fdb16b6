/*
 * Immutable pair of a float value and its unit string, both set once in the constructor.
 */
package search;

public final class ValueUnit {
    public final String unit;
    public final float value;

    public ValueUnit(float value, String str) {
        this.value = value;
        this.unit = str;
    }
}
