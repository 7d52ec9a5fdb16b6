/*
 * Immutable pair of maxYValue and minYValue doubles. They are compared with Double.compare, so NaN
 * equals NaN and 0.0 differs from -0.0.
 */
package app.carsearch;

public final class PriceRange {
    public final double maxYValue;
    public final double minYValue;

    /**
     * Takes the maximum first; nothing here requires maxYValue to be at least minYValue.
     */
    public PriceRange(double maxYValue, double minYValue) {
        this.maxYValue = maxYValue;
        this.minYValue = minYValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceRange)) {
            return false;
        }
        PriceRange priceRange = (PriceRange) obj;
        return Double.compare(this.maxYValue, priceRange.maxYValue) == 0 && Double.compare(this.minYValue, priceRange.minYValue) == 0;
    }

    @Override
    public final int hashCode() {
        long maxBits = Double.doubleToLongBits(this.maxYValue);
        // Each double folds to an int as its high 32 bits XOR its low 32 bits, like
        // Double.hashCode. The max result is scaled by 31 and the min result added.
        int result = ((int) (maxBits ^ (maxBits >>> 32))) * 31;
        long minBits = Double.doubleToLongBits(this.minYValue);
        return ((int) (minBits ^ (minBits >>> 32))) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PriceRange(maxYValue=");
        builder.append(this.maxYValue);
        builder.append(", minYValue=");
        return builder.append(this.minYValue).append(')').toString();
    }
}
