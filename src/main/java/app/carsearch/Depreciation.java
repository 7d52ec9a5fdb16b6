/*
 * Immutable pair of a month count and a double value. Months are compared exactly and the value
 * with Double.compare.
 */
package app.carsearch;

public final class Depreciation {
    public final int months;
    public final double value;

    /**
     * The constructor takes value before months, the reverse of both the field order and the
     * toString order.
     */
    public Depreciation(double value, int months) {
        this.months = months;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Depreciation)) {
            return false;
        }
        Depreciation depreciation = (Depreciation) obj;
        return this.months == depreciation.months && Double.compare(this.value, depreciation.value) == 0;
    }

    @Override
    public final int hashCode() {
        // Multiplies months by 31 and adds the folded bit pattern of the double, e.g. months 12
        // and value 0.0 give 372, since 0.0 folds to 0.
        int result = this.months * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        return ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Depreciation(months=");
        builder.append(this.months);
        builder.append(", value=");
        return builder.append(this.value).append(')').toString();
    }
}
