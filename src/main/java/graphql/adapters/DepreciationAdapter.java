package graphql.adapters;

import app.carsearch.DepreciationAnalysis;
import app.carsearch.DepreciationAnalysisData;

import common.EntryPoints;

import graphql.BuiltInAdapters;
import graphql.CustomScalarAdapters;
import graphql.JsonAdapter;

import java.util.List;

import json.JsonReader;
import json.JsonWriter;

import runtime.Equality;

/**
 * Maps the wrapper around the optional "depreciationAnalysis" object.
 */
public final class DepreciationAdapter implements JsonAdapter {
    public static final DepreciationAdapter INSTANCE = new DepreciationAdapter();
    public static final List RESPONSE_NAMES = EntryPoints.listOf("depreciationAnalysis");

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        DepreciationAnalysis depreciationAnalysis = null;
        // The nested object is read through a nullable adapter built around
        // DepreciationItemAdapter.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            depreciationAnalysis = (DepreciationAnalysis) BuiltInAdapters.nullable(BuiltInAdapters.obj(DepreciationItemAdapter.INSTANCE)).fromJson(reader, customScalarAdapters);
        }
        // There is no presence check, so a missing field gives data holding a null analysis.
        return new DepreciationAnalysisData(depreciationAnalysis);
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        DepreciationAnalysisData data = (DepreciationAnalysisData) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(data, "value");
        writer.name("depreciationAnalysis");
        // A null analysis is written as null through the same nullable adapter.
        BuiltInAdapters.nullable(BuiltInAdapters.obj(DepreciationItemAdapter.INSTANCE)).toJson(writer, customScalarAdapters, data.depreciationAnalysis);
    }
}
