/*
 * Apollo query for the depreciation analysis of one car search, with an optional selected year and
 * an optional forecast length in months. serializeVariables() always writes carSearch but writes
 * each optional variable only when it is Present, so an Absent one is left out of the request
 * entirely. adapter() parses the reply into DepreciationAnalysisData. Equality and hashing cover
 * all three inputs, so queries that differ only in an optional value are distinct.
 */
package app.carsearch;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.ObjectType;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.PresentAdapter;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import carsearch.CarSearchInput;

import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import graphql.adapters.DepreciationAdapter;

import app.carsearch2.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DepreciationAnalysisQuery implements Query {
    public final CarSearchInput carSearch;
    public final Optional forecastMonths;
    /**
     * Absent means the variable is not sent, while Present can hold null, which is then sent as an
     * explicit JSON null.
     */
    public final Optional selectedYear;

    public DepreciationAnalysisQuery(CarSearchInput carSearchInput, Optional selectedYear, Optional forecastMonths) {
        // Only carSearch is checked for null here, but the two Optional arguments must also be
        // non-null, because hashCode dereferences them.
        Intrinsics.checkNotNullParameter(carSearchInput, "carSearch");
        this.carSearch = carSearchInput;
        this.selectedYear = selectedYear;
        this.forecastMonths = forecastMonths;
    }

    @Override
    public final String name() {
        return "DepreciationAnalysis";
    }

    @Override
    public final Adapter adapter() {
        // The adapter maps the data object into DepreciationAnalysisData without buffering the
        // stream first.
        return new ObjectAdapter(DepreciationAdapter.INSTANCE, false);
    }

    @Override
    public final String id() {
        // Fixed operation id that can replace the document text in a request; it must be kept in
        // step with document().
        return "25ec3566c95919afc443c5710e5e3e0e8d2ac0324145eac0b2faa1c7489eb9e2";
    }

    @Override
    public final String document() {
        // Both optional variables are nullable Int, matching the Optional fields. The selection
        // must match what DepreciationAdapter reads into DepreciationAnalysis and its nested
        // types.
        return "query DepreciationAnalysis($carSearch: CarSearchInput!, $selectedYear: Int, $forecastMonths: Int) { depreciationAnalysis(carSearch: $carSearch, selectedYear: $selectedYear, forecastMonths: $forecastMonths) { avgPricesPerMonth { avgPrice isForecasted minus1Std month plus1Std } currency depreciation { months value } forecastedDepreciation { months value } percentageDrop selectableYears selectedYear content priceRange { maxYValue minYValue } } }";
    }

    @Override
    public final CompiledField rootField() {
        // Only a normalized cache reads the selections; none is used, so the root has none.
        return new CompiledField.Builder("data", new ObjectType.Builder("Query").build()).build();
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters sectionHeaderBinding) throws IOException {
        Intrinsics.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(this, "value");
        jsonWriter.name("carSearch");
        // carSearch is required, so it is written unconditionally and ahead of the optional
        // variables.
        new ObjectAdapter(FilterAdapter.output, false).toJson(jsonWriter, sectionHeaderBinding, this.carSearch);
        // Optional variables are only written when a value is present
        Optional selectedYear = this.selectedYear;
        if (selectedYear instanceof Optional.Present) {
            jsonWriter.name("selectedYear");
            // PresentAdapter unwraps the value and NullableIntAdapter writes it, so Present(null)
            // produces a selectedYear key set to null, while Absent produces no key.
            new PresentAdapter(Adapters.NullableIntAdapter).toJson(jsonWriter, sectionHeaderBinding, (Optional.Present) selectedYear);
        }
        Optional forecastMonths = this.forecastMonths;
        if (forecastMonths instanceof Optional.Present) {
            jsonWriter.name("forecastMonths");
            // Uses the same Present-only rule as selectedYear, so a forecastMonths that is left
            // unset never appears in the variables.
            new PresentAdapter(Adapters.NullableIntAdapter).toJson(jsonWriter, sectionHeaderBinding, (Optional.Present) forecastMonths);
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
        return Intrinsics.areEqual(this.carSearch, depreciationAnalysisQuery.carSearch) && Intrinsics.areEqual(this.selectedYear, depreciationAnalysisQuery.selectedYear) && Intrinsics.areEqual(this.forecastMonths, depreciationAnalysisQuery.forecastMonths);
    }

    @Override
    public final int hashCode() {
        // hashObject adds the selectedYear hash to carSearch times 31 and multiplies by 31, then
        // the forecastMonths hash is added. With hashes 1, 2, 3 this gives (2+31)*31+3 = 1026.
        int hash = Helpers.hashObject(this.selectedYear, this.carSearch.hashCode() * 31, 31);
        return this.forecastMonths.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "DepreciationAnalysisQuery(carSearch=" + this.carSearch + ", selectedYear=" + this.selectedYear + ", forecastMonths=" + this.forecastMonths + ")";
    }
}
