/*
 * Converts the depreciation response data between JSON and DepreciationAnalysisData, whose single
 * field "depreciationAnalysis" is an optional object parsed and written by
 * DepreciationItemAdapter. fromJson keeps the last value seen for that name and returns the data
 * even when the name never appears. toJson always writes the name, followed by the object or JSON
 * null.
 */
package graphql.adapters;

import app.carsearch.DepreciationAnalysis;
import app.carsearch.DepreciationAnalysisData;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapter;

import java.util.List;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class DepreciationAdapter implements Adapter {
    public static final DepreciationAdapter INSTANCE = new DepreciationAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("depreciationAnalysis");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        DepreciationAnalysis depreciationAnalysis = null;
        // Only index 0 exists, so any other selectName result stops the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A JSON null and a missing key both leave depreciationAnalysis null, because the
            // wrapper is nullable and no required check runs afterwards.
            depreciationAnalysis = (DepreciationAnalysis) new NullableAdapter(new ObjectAdapter(DepreciationItemAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        return new DepreciationAnalysisData(depreciationAnalysis);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        DepreciationAnalysisData data = (DepreciationAnalysisData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(data, "value");
        writer.name("depreciationAnalysis");
        new NullableAdapter(new ObjectAdapter(DepreciationItemAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, data.depreciationAnalysis);
    }
}
