/*
 * One point of a monthly price series: avgPrice, the minus1Std and plus1Std values, a month value
 * and a nullable isForecasted flag. Equality compares the doubles with Double.compare, so NaN
 * equals NaN and 0.0 differs from -0.0, which keeps it consistent with the bit-based hash.
 */
package app.carsearch;

import kotlin.jvm.internal.Intrinsics;

public final class AvgPricesPerMonth {
    public final double avgPrice;
    public final Boolean isForecasted;
    public final double minus1Std;
    /**
     * Typed Object, so equals and hashCode rely on the month value's own methods; hashCode
     * requires it to be non-null.
     */
    public final Object month;
    public final double plus1Std;

    public AvgPricesPerMonth(double avgPrice, Boolean isForecasted, double minus1Std, Object month, double plus1Std) {
        this.avgPrice = avgPrice;
        this.isForecasted = isForecasted;
        this.minus1Std = minus1Std;
        this.month = month;
        this.plus1Std = plus1Std;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvgPricesPerMonth)) {
            return false;
        }
        AvgPricesPerMonth avgPricesPerMonth = (AvgPricesPerMonth) obj;
        return Double.compare(this.avgPrice, avgPricesPerMonth.avgPrice) == 0 && Intrinsics.areEqual(this.isForecasted, avgPricesPerMonth.isForecasted) && Double.compare(this.minus1Std, avgPricesPerMonth.minus1Std) == 0 && Intrinsics.areEqual(this.month, avgPricesPerMonth.month) && Double.compare(this.plus1Std, avgPricesPerMonth.plus1Std) == 0;
    }

    @Override
    public final int hashCode() {
        long avgPriceBits = Double.doubleToLongBits(this.avgPrice);
        // Folds the 64-bit pattern of the double by XOR-ing its high half into its low half, the
        // same step Double.hashCode uses.
        int withAvgPrice = (((int) (avgPriceBits ^ (avgPriceBits >>> 32))) * 31) + 0;
        Boolean bool = this.isForecasted;
        // A null isForecasted adds 0 to the hash, while true or false add their Boolean hash.
        int isForecastedHash = 0;
        if (bool != null) {
            isForecastedHash = bool.hashCode();
        }
        int withIsForecasted = (withAvgPrice + isForecastedHash) * 31;
        long minus1StdBits = Double.doubleToLongBits(this.minus1Std);
        // Fields fold in the order avgPrice, isForecasted, minus1Std, month, plus1Std, with a
        // multiply by 31 before each next field is added.
        int withMonth = (this.month.hashCode() + ((withIsForecasted + ((int) (minus1StdBits ^ (minus1StdBits >>> 32)))) * 31)) * 31;
        long plus1StdBits = Double.doubleToLongBits(this.plus1Std);
        return ((int) (plus1StdBits ^ (plus1StdBits >>> 32))) + withMonth;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AvgPricesPerMonth(avgPrice=");
        builder.append(this.avgPrice);
        builder.append(", isForecasted=");
        builder.append(this.isForecasted);
        builder.append(", minus1Std=");
        builder.append(this.minus1Std);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", plus1Std=");
        return builder.append(this.plus1Std).append(')').toString();
    }
}
