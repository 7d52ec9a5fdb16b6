/*
 * Converts the statistics response data between JSON and CarSearchStatisticsData, whose only
 * field, "carSearchStatistics", is an optional object handled by StatisticsAdapter. Reading loops
 * over that one name and stores the nested object. Writing emits the name and delegates the value,
 * which is written as JSON null when absent.
 */
package graphql.adapters;

import app.carsearch.CarSearchStatistics;
import app.carsearch.CarSearchStatisticsData;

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

public final class CarSearchStatisticsAdapter implements Adapter {
    public static final CarSearchStatisticsAdapter INSTANCE = new CarSearchStatisticsAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("carSearchStatistics");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        CarSearchStatistics carSearchStatistics = null;
        // The loop runs while the next name matches, and a later duplicate overwrites the earlier
        // value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // NullableAdapter passes an explicit JSON null through as null, so no required check
            // follows.
            carSearchStatistics = (CarSearchStatistics) new NullableAdapter(new ObjectAdapter(StatisticsAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        // If the field was missing entirely, carSearchStatistics stays null and the data is still
        // built.
        return new CarSearchStatisticsData(carSearchStatistics);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        CarSearchStatisticsData data = (CarSearchStatisticsData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(data, "value");
        writer.name("carSearchStatistics");
        new NullableAdapter(new ObjectAdapter(StatisticsAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, data.carSearchStatistics);
    }
}
