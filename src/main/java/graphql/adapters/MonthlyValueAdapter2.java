/*
 * Maps a JSON object with "months" and "value" to a ForecastedDepreciation and back. fromJson
 * fills both fields as they arrive and builds the object when the reader yields no further known
 * name; toJson writes both in a fixed order.
 */
package graphql.adapters;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import app.carsearch.ForecastedDepreciation;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MonthlyValueAdapter2 implements Adapter {
    public static final MonthlyValueAdapter2 INSTANCE = new MonthlyValueAdapter2();
    /**
     * Index 0 is "months" and index 1 is "value"; fromJson branches on these indices.
     */
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("months", "value");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        Integer num = null;
        while (true) {
            // Any index other than 0 or 1 marks the end of the known fields and leads to
            // construction.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index == 0) {
                num = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
            } else if (index != 1) {
                // Both fields are mandatory: a missing one makes checkNotNull throw a
                // NullPointerException.
                Intrinsics.checkNotNull(num);
                int intValue = num.intValue();
                Intrinsics.checkNotNull(d);
                // The constructor takes value first and months second, the reverse of the JSON
                // order, so {"months":6,"value":12.5} becomes ForecastedDepreciation(12.5, 6).
                return new ForecastedDepreciation(d.doubleValue(), intValue);
            } else {
                d = (Double) Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) throws IOException {
        ForecastedDepreciation value = (ForecastedDepreciation) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("months");
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(value.months));
        writer.name("value");
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(value.value));
    }
}
