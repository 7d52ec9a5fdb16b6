/*
 * Immutable pair of a forecast month count and a double value. Its equality, hash and text form
 * work the same way as for Depreciation.
 */
package app.carsearch;

public final class ForecastedDepreciation {
    public final int months;
    public final double value;

    /**
     * Like Depreciation, the constructor takes value first and months second, the reverse of the
     * field order.
     */
    public ForecastedDepreciation(double value, int months) {
        this.months = months;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForecastedDepreciation)) {
            return false;
        }
        ForecastedDepreciation forecastedDepreciation = (ForecastedDepreciation) obj;
        return this.months == forecastedDepreciation.months && Double.compare(this.value, forecastedDepreciation.value) == 0;
    }

    @Override
    public final int hashCode() {
        // Multiplies months by 31 and adds the double's bit pattern folded to an int, e.g. months
        // 6 and value 0.0 give 186; NaN values hash and compare as equal.
        int result = this.months * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        return ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ForecastedDepreciation(months=");
        builder.append(this.months);
        builder.append(", value=");
        return builder.append(this.value).append(')').toString();
    }
}
