/*
 * Reads and writes a PriceRange made of two doubles, "maxYValue" and "minYValue". fromJson
 * collects both by name and builds the object once no further known name appears; toJson writes
 * max before min.
 */
package graphql.adapters;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import app.carsearch.PriceRange;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PriceRangeAdapter implements Adapter {
    public static final PriceRangeAdapter INSTANCE = new PriceRangeAdapter();
    /**
     * Index 0 fills d, the maximum, and index 1 fills d2, the minimum.
     */
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("maxYValue", "minYValue");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        Double d2 = null;
        while (true) {
            int index = reader.selectName(RESPONSE_NAMES);
            if (index == 0) {
                d = (Double) Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters);
            } else if (index != 1) {
                Intrinsics.checkNotNull(d);
                double doubleValue = d.doubleValue();
                Intrinsics.checkNotNull(d2);
                // The values are passed through unchanged, so min greater than max is accepted.
                // For example, {"minYValue":3.0,"maxYValue":9.5} gives PriceRange(9.5, 3.0).
                return new PriceRange(doubleValue, d2.doubleValue());
            } else {
                d2 = (Double) Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) throws IOException {
        PriceRange value = (PriceRange) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("maxYValue");
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(value.maxYValue));
        writer.name("minYValue");
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(value.minYValue));
    }
}
