package app.carsearch;

import app.ads.SignalsHolder;

import api.Adapters;
import api.Present;
import api.SearchCriteria;
import api.SectionHeaderBinding;

import carsearch.CarSearchInput;

import json.JsonWriter;

import graphql.adapters.DepreciationAdapter;

import app.carsearch2.FilterAdapter;

import values.DisplayUtils;

import intrinsics.Equality;

/**
 * Depreciation query with one required variable and two optional ones; the optionals are written
 * only when wrapped as Present.
 */
public final class DepreciationAnalysisQuery implements SearchCriteria {
    public final CarSearchInput carSearch;
    public final DisplayUtils forecastMonths;
    public final DisplayUtils selectedYear;

    /**
     * selectedYear and forecastMonths are not null-checked, but hashCode dereferences both, so
     * pass an absent wrapper rather than null.
     */
    public DepreciationAnalysisQuery(CarSearchInput carSearchInput, DisplayUtils selectedYear, DisplayUtils forecastMonths) {
        Equality.checkNotNullParameter(carSearchInput, "carSearch");
        this.carSearch = carSearchInput;
        this.selectedYear = selectedYear;
        this.forecastMonths = forecastMonths;
    }

    @Override
    public final String getOperationName() {
        return "DepreciationAnalysis";
    }

    @Override
    public final SignalsHolder getAdapter() {
        return Adapters.adapter(DepreciationAdapter.INSTANCE);
    }

    @Override
    public final String getOperationId() {
        // The id corresponds to the document text; keep the two in step.
        return "25ec3566c95919afc443c5710e5e3e0e8d2ac0324145eac0b2faa1c7489eb9e2";
    }

    @Override
    public final String getDocument() {
        // Both optional variables are nullable Int, so leaving them out lets the server apply its
        // own defaults.
        return "query DepreciationAnalysis($carSearch: CarSearchInput!, $selectedYear: Int, $forecastMonths: Int) { depreciationAnalysis(carSearch: $carSearch, selectedYear: $selectedYear, forecastMonths: $forecastMonths) { avgPricesPerMonth { avgPrice isForecasted minus1Std month plus1Std } currency depreciation { months value } forecastedDepreciation { months value } percentageDrop selectableYears selectedYear content priceRange { maxYValue minYValue } } }";
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, SectionHeaderBinding sectionHeaderBinding) {
        Equality.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        Equality.checkNotNullParameter(jsonWriter, "writer");
        Equality.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        Equality.checkNotNullParameter(this, "value");
        jsonWriter.name("carSearch");
        Adapters.adapter(FilterAdapter.output).write(jsonWriter, sectionHeaderBinding, this.carSearch);
        // Optional variables are only written when a value is present
        DisplayUtils selectedYear = this.selectedYear;
        // An absent value writes no key at all, which differs from sending an explicit null.
        if (selectedYear instanceof Present) {
            jsonWriter.name("selectedYear");
            Adapters.optionalAdapter(Adapters.OPTIONAL).write(jsonWriter, sectionHeaderBinding, (Present) selectedYear);
        }
        DisplayUtils forecastMonths = this.forecastMonths;
        if (forecastMonths instanceof Present) {
            jsonWriter.name("forecastMonths");
            Adapters.optionalAdapter(Adapters.OPTIONAL).write(jsonWriter, sectionHeaderBinding, (Present) forecastMonths);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepreciationAnalysisQuery)) {
            return false;
        }
        DepreciationAnalysisQuery depreciationAnalysisQuery = (DepreciationAnalysisQuery) obj;
        return Equality.areEqual(this.carSearch, depreciationAnalysisQuery.carSearch) && Equality.areEqual(this.selectedYear, depreciationAnalysisQuery.selectedYear) && Equality.areEqual(this.forecastMonths, depreciationAnalysisQuery.forecastMonths);
    }

    @Override
    public final int hashCode() {
        // Computes ((carSearch*31) + selectedYear hash) * 31 and then adds forecastMonths, the
        // same order equals uses.
        int hash = Helpers.hashObject(this.selectedYear, this.carSearch.hashCode() * 31, 31);
        return this.forecastMonths.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "DepreciationAnalysisQuery(carSearch=" + this.carSearch + ", selectedYear=" + this.selectedYear + ", forecastMonths=" + this.forecastMonths + ")";
    }
}
