/*
 * Aggregate figures for a car search: average price, total count, average sales time and a list of
 * AuRating entries. Any of the four may be null. Equality compares all four with null-aware
 * checks, and the hash counts each null as 0.
 */
package app.carsearch;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CarSearchStatistics {
    public final Integer avgPrice;
    public final List auRatings;
    public final Integer avgSalesTime;
    public final Integer totalCount;

    /**
     * The argument order differs from the field declaration order: callers pass avgPrice,
     * totalCount, avgSalesTime, then auRatings.
     */
    public CarSearchStatistics(Integer avgPrice, Integer totalCount, Integer avgSalesTime, List auRatings) {
        this.avgPrice = avgPrice;
        this.totalCount = totalCount;
        this.avgSalesTime = avgSalesTime;
        this.auRatings = auRatings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarSearchStatistics)) {
            return false;
        }
        CarSearchStatistics carSearchStatistics = (CarSearchStatistics) obj;
        return Intrinsics.areEqual(this.avgPrice, carSearchStatistics.avgPrice) && Intrinsics.areEqual(this.totalCount, carSearchStatistics.totalCount) && Intrinsics.areEqual(this.avgSalesTime, carSearchStatistics.avgSalesTime) && Intrinsics.areEqual(this.auRatings, carSearchStatistics.auRatings);
    }

    @Override
    public final int hashCode() {
        Integer avgPrice = this.avgPrice;
        int auRatingsHash = 0;
        // Folds avgPrice, totalCount, avgSalesTime and auRatings with a factor of 31; e.g. 10,
        // null, 2, null gives ((10*31+0)*31+2)*31+0 = 297972.
        int withAvgPrice = (avgPrice == null ? 0 : avgPrice.hashCode()) * 31;
        Integer totalCount = this.totalCount;
        int withTotalCount = (withAvgPrice + (totalCount == null ? 0 : totalCount.hashCode())) * 31;
        Integer avgSalesTime = this.avgSalesTime;
        int withAvgSalesTime = (withTotalCount + (avgSalesTime == null ? 0 : avgSalesTime.hashCode())) * 31;
        List list = this.auRatings;
        if (list != null) {
            auRatingsHash = list.hashCode();
        }
        return withAvgSalesTime + auRatingsHash;
    }

    @Override
    public final String toString() {
        return "CarSearchStatistics(avgPrice=" + this.avgPrice + ", totalCount=" + this.totalCount + ", avgSalesTime=" + this.avgSalesTime + ", auRatings=" + this.auRatings + ")";
    }
}
