/*
 * Apollo query that fetches the content and title of the about section for one car search. A
 * request is built from document() or id(), serializeVariables() writes the single carSearch
 * variable, and adapter() parses the reply into AboutSectionData. The search input is the query's
 * only state and alone drives equality and hashing, so two queries with equal inputs are
 * interchangeable.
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

import graphql.adapters.AboutSectionAdapter;

import app.carsearch2.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AboutSectionForCarQuery implements Query {
    public final CarSearchInput carSearch;

    public AboutSectionForCarQuery(CarSearchInput carSearchInput) {
        // The document declares carSearch as CarSearchInput!, so a null input is rejected here
        // with a NullPointerException instead of failing later during serialization.
        Intrinsics.checkNotNullParameter(carSearchInput, "carSearch");
        this.carSearch = carSearchInput;
    }

    @Override
    public final String name() {
        return "AboutSectionForCar";
    }

    @Override
    public final Adapter adapter() {
        // Wraps the response adapter for the query's data; the false flag makes it read straight
        // from the JSON stream without buffering the object first.
        return new ObjectAdapter(AboutSectionAdapter.INSTANCE, false);
    }

    @Override
    public final String id() {
        // Fixed operation id that can be sent instead of the full document; it must stay in step
        // with the text returned by document().
        return "40e2745cdb1d8f0e0d4e93207636f3e4a54f3872c0e012716e22ad88c7aa3b11";
    }

    @Override
    public final String document() {
        return "query AboutSectionForCar($carSearch: CarSearchInput!) { aboutSection(carSearch: $carSearch) { content title } }";
    }

    @Override
    public final CompiledField rootField() {
        // Only a normalized cache reads the selections; none is used, so the root has none.
        return new CompiledField.Builder("data", new ObjectType.Builder("Query").build()).build();
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters sectionHeaderBinding) throws IOException {
        Intrinsics.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        // The name is written before the value, so the variables object comes out as carSearch
        // mapped to the JSON that FilterAdapter.output produces from the input.
        jsonWriter.name("carSearch");
        new ObjectAdapter(FilterAdapter.output, false).toJson(jsonWriter, sectionHeaderBinding, this.carSearch);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutSectionForCarQuery)) {
            return false;
        }
        return Intrinsics.areEqual(this.carSearch, ((AboutSectionForCarQuery) obj).carSearch);
    }

    @Override
    public final int hashCode() {
        return this.carSearch.hashCode();
    }

    @Override
    public final String toString() {
        return "AboutSectionForCarQuery(carSearch=" + this.carSearch + ")";
    }
}
