/*
 * Full result of a depreciation analysis: the monthly price series, currency, measured and
 * forecasted depreciation, a percentage drop, the selectable years and the selected one, content
 * text and a PriceRange. All nine fields take part in equals, hashCode and toString. For hashCode,
 * currency and content may be null, but the lists and nested objects must be non-null.
 */
package app.carsearch;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DepreciationAnalysis {
    public final List avgPricesPerMonth;
    public final String content;
    public final String currency;
    public final Depreciation depreciation;
    public final ForecastedDepreciation forecastedDepreciation;
    public final int percentageDrop;
    public final PriceRange priceRange;
    public final List selectableYears;
    public final int selectedYear;

    /**
     * The argument order does not follow the field declarations: content comes second to last and
     * priceRange last, and callers must pass them in exactly this order.
     */
    public DepreciationAnalysis(List avgPricesPerMonth, String currency, Depreciation depreciation, ForecastedDepreciation forecastedDepreciation, int percentageDrop, List selectableYears, int selectedYear, String content, PriceRange priceRange) {
        this.avgPricesPerMonth = avgPricesPerMonth;
        this.currency = currency;
        this.depreciation = depreciation;
        this.forecastedDepreciation = forecastedDepreciation;
        this.percentageDrop = percentageDrop;
        this.selectableYears = selectableYears;
        this.selectedYear = selectedYear;
        this.content = content;
        this.priceRange = priceRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepreciationAnalysis)) {
            return false;
        }
        DepreciationAnalysis depreciationAnalysis = (DepreciationAnalysis) obj;
        return Intrinsics.areEqual(this.avgPricesPerMonth, depreciationAnalysis.avgPricesPerMonth) && Intrinsics.areEqual(this.currency, depreciationAnalysis.currency) && Intrinsics.areEqual(this.depreciation, depreciationAnalysis.depreciation) && Intrinsics.areEqual(this.forecastedDepreciation, depreciationAnalysis.forecastedDepreciation) && this.percentageDrop == depreciationAnalysis.percentageDrop && Intrinsics.areEqual(this.selectableYears, depreciationAnalysis.selectableYears) && this.selectedYear == depreciationAnalysis.selectedYear && Intrinsics.areEqual(this.content, depreciationAnalysis.content) && Intrinsics.areEqual(this.priceRange, depreciationAnalysis.priceRange);
    }

    @Override
    public final int hashCode() {
        // Read from the inside out: avgPricesPerMonth times 31, then currency, depreciation,
        // forecastedDepreciation, percentageDrop, selectableYears, selectedYear and content, each
        // followed by a multiply by 31, with priceRange added last. The helpers multiply by their
        // prime argument after adding, which supplies that step's factor.
        return this.priceRange.hashCode() + Helpers.hashString((Helpers.hashList((((this.forecastedDepreciation.hashCode() + ((this.depreciation.hashCode() + Helpers.hashString(this.avgPricesPerMonth.hashCode() * 31, 31, this.currency)) * 31)) * 31) + this.percentageDrop) * 31, 31, this.selectableYears) + this.selectedYear) * 31, 31, this.content);
    }

    @Override
    public final String toString() {
        return "DepreciationAnalysis(avgPricesPerMonth=" + this.avgPricesPerMonth + ", currency=" + this.currency + ", depreciation=" + this.depreciation + ", forecastedDepreciation=" + this.forecastedDepreciation + ", percentageDrop=" + this.percentageDrop + ", selectableYears=" + this.selectableYears + ", selectedYear=" + this.selectedYear + ", content=" + this.content + ", priceRange=" + this.priceRange + ")";
    }
}
