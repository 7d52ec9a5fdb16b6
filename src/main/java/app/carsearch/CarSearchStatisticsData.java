/*
 * Response payload of the statistics query; it holds one statistics object, which may be null.
 */
package app.carsearch;

import com.apollographql.apollo3.api.Query;

import kotlin.jvm.internal.Intrinsics;

public final class CarSearchStatisticsData implements Query.Data {
    public final CarSearchStatistics carSearchStatistics;

    public CarSearchStatisticsData(CarSearchStatistics carSearchStatistics) {
        this.carSearchStatistics = carSearchStatistics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarSearchStatisticsData)) {
            return false;
        }
        return Intrinsics.areEqual(this.carSearchStatistics, ((CarSearchStatisticsData) obj).carSearchStatistics);
    }

    @Override
    public final int hashCode() {
        CarSearchStatistics statistics = this.carSearchStatistics;
        // A null statistics object hashes to 0. This matches equals, where two payloads that both
        // hold null compare equal through Intrinsics.areEqual.
        if (statistics == null) {
            return 0;
        }
        return statistics.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(carSearchStatistics=" + this.carSearchStatistics + ")";
    }
}
