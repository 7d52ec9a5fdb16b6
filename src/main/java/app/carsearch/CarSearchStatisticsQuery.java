package app.carsearch;

import app.ads.SignalsHolder;

import api.Adapters;
import api.SearchCriteria;
import api.SectionHeaderBinding;

import carsearch.CarSearchInput;

import json.JsonWriter;

import graphql.adapters.CarSearchStatisticsAdapter;

import app.carsearch2.FilterAdapter;

import intrinsics.Equality;

/**
 * Query object for search statistics; it requires a non-null search input, which is its only
 * variable.
 */
public final class CarSearchStatisticsQuery implements SearchCriteria {
    public final CarSearchInput carSearch;

    public CarSearchStatisticsQuery(CarSearchInput carSearchInput) {
        Equality.checkNotNullParameter(carSearchInput, "carSearch");
        this.carSearch = carSearchInput;
    }

    @Override
    public final String getOperationName() {
        return "CarSearchStatistics";
    }

    @Override
    public final SignalsHolder getAdapter() {
        return Adapters.adapter(CarSearchStatisticsAdapter.INSTANCE);
    }

    @Override
    public final String getOperationId() {
        // The id is paired with the document text; keep both in step when editing the query.
        return "040bb1f2094df94dd9708e724fc085576df2eb142acade10a836ea48e4fcc4d1";
    }

    @Override
    public final String getDocument() {
        // The selected fields here must line up with what the response adapter reads.
        return "query CarSearchStatistics($carSearch: CarSearchInput!) { carSearchStatistics(carSearch: $carSearch) { avgPrice totalCount avgSalesTime auRatings { auRating minPrice } } }";
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, SectionHeaderBinding sectionHeaderBinding) {
        Equality.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        // Name must equal the declared variable "$carSearch".
        jsonWriter.name("carSearch");
        Adapters.adapter(FilterAdapter.output).write(jsonWriter, sectionHeaderBinding, this.carSearch);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarSearchStatisticsQuery)) {
            return false;
        }
        return Equality.areEqual(this.carSearch, ((CarSearchStatisticsQuery) obj).carSearch);
    }

    @Override
    public final int hashCode() {
        return this.carSearch.hashCode();
    }

    @Override
    public final String toString() {
        return "CarSearchStatisticsQuery(carSearch=" + this.carSearch + ")";
    }
}
