/*
 * Apollo query that requests the aggregate statistics for one car search. The client builds the
 * request from document() or id(), writes the carSearch variable with serializeVariables(), and
 * parses the reply into CarSearchStatisticsData through adapter(). The single search input is the
 * query's whole state and decides equality and hashing.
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

import graphql.adapters.CarSearchStatisticsAdapter;

import app.carsearch2.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CarSearchStatisticsQuery implements Query {
    public final CarSearchInput carSearch;

    public CarSearchStatisticsQuery(CarSearchInput carSearchInput) {
        // carSearch is a required variable in the document, so a null input fails here with a
        // NullPointerException.
        Intrinsics.checkNotNullParameter(carSearchInput, "carSearch");
        this.carSearch = carSearchInput;
    }

    @Override
    public final String name() {
        return "CarSearchStatistics";
    }

    @Override
    public final Adapter adapter() {
        // The wrapped adapter reads the data object directly from the stream; the false flag turns
        // off buffering.
        return new ObjectAdapter(CarSearchStatisticsAdapter.INSTANCE, false);
    }

    @Override
    public final String id() {
        // Fixed operation id that can stand in for the document text; it has to be kept in step
        // with document().
        return "040bb1f2094df94dd9708e724fc085576df2eb142acade10a836ea48e4fcc4d1";
    }

    @Override
    public final String document() {
        // The selection asks for avgPrice, totalCount, avgSalesTime and, inside auRatings,
        // auRating and minPrice; the response adapter must read exactly these into
        // CarSearchStatistics and AuRating.
        return "query CarSearchStatistics($carSearch: CarSearchInput!) { carSearchStatistics(carSearch: $carSearch) { avgPrice totalCount avgSalesTime auRatings { auRating minPrice } } }";
    }

    @Override
    public final CompiledField rootField() {
        // Only a normalized cache reads the selections; none is used, so the root has none.
        return new CompiledField.Builder("data", new ObjectType.Builder("Query").build()).build();
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters sectionHeaderBinding) throws IOException {
        Intrinsics.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        // Writes the key first, then the input object serialized by FilterAdapter.output under it.
        jsonWriter.name("carSearch");
        new ObjectAdapter(FilterAdapter.output, false).toJson(jsonWriter, sectionHeaderBinding, this.carSearch);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarSearchStatisticsQuery)) {
            return false;
        }
        return Intrinsics.areEqual(this.carSearch, ((CarSearchStatisticsQuery) obj).carSearch);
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
