package app.carsearch;

import app.ads.SignalsHolder;

import api.Adapters;
import api.SearchCriteria;
import api.SectionHeaderBinding;

import carsearch.CarSearchInput;

import json.JsonWriter;

import graphql.adapters.AboutSectionAdapter;

import app.carsearch2.FilterAdapter;

import intrinsics.Equality;

/**
 * Query object for the about-section operation; the search input is required and is the only
 * variable sent.
 */
public final class AboutSectionForCarQuery implements SearchCriteria {
    public final CarSearchInput carSearch;

    public AboutSectionForCarQuery(CarSearchInput carSearchInput) {
        // Rejects a null input at construction, so hashCode and serialization can dereference it
        // without checks.
        Equality.checkNotNullParameter(carSearchInput, "carSearch");
        this.carSearch = carSearchInput;
    }

    @Override
    public final String getOperationName() {
        return "AboutSectionForCar";
    }

    @Override
    public final SignalsHolder getAdapter() {
        return Adapters.adapter(AboutSectionAdapter.INSTANCE);
    }

    @Override
    public final String getOperationId() {
        // Operation id is paired with the document text below; changing either one without the
        // other makes them disagree.
        return "40e2745cdb1d8f0e0d4e93207636f3e4a54f3872c0e012716e22ad88c7aa3b11";
    }

    @Override
    public final String getDocument() {
        return "query AboutSectionForCar($carSearch: CarSearchInput!) { aboutSection(carSearch: $carSearch) { content title } }";
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, SectionHeaderBinding sectionHeaderBinding) {
        Equality.checkNotNullParameter(sectionHeaderBinding, "customScalarAdapters");
        // The field name must match the variable name declared in the document, "carSearch".
        jsonWriter.name("carSearch");
        Adapters.adapter(FilterAdapter.output).write(jsonWriter, sectionHeaderBinding, this.carSearch);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutSectionForCarQuery)) {
            return false;
        }
        return Equality.areEqual(this.carSearch, ((AboutSectionForCarQuery) obj).carSearch);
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
