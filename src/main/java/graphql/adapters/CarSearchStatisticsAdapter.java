package graphql.adapters;

import app.carsearch.CarSearchStatistics;
import app.carsearch.CarSearchStatisticsData;

import common.EntryPoints;

import graphql.BuiltInAdapters;
import graphql.CustomScalarAdapters;
import graphql.JsonAdapter;

import java.util.List;

import json.JsonReader;
import json.JsonWriter;

import runtime.Equality;

/**
 * Maps the wrapper around the optional "carSearchStatistics" object.
 */
public final class CarSearchStatisticsAdapter implements JsonAdapter {
    public static final CarSearchStatisticsAdapter INSTANCE = new CarSearchStatisticsAdapter();
    public static final List RESPONSE_NAMES = EntryPoints.listOf("carSearchStatistics");

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        CarSearchStatistics carSearchStatistics = null;
        // Only index 0 keeps the loop running; the nested object is read through a nullable
        // adapter.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            carSearchStatistics = (CarSearchStatistics) BuiltInAdapters.nullable(BuiltInAdapters.obj(StatisticsAdapter.INSTANCE)).fromJson(reader, customScalarAdapters);
        }
        // There is no presence check, so a missing or null field gives data holding null
        // statistics.
        return new CarSearchStatisticsData(carSearchStatistics);
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        CarSearchStatisticsData data = (CarSearchStatisticsData) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(data, "value");
        writer.name("carSearchStatistics");
        // A null statistics value is written through the nullable adapter instead of failing.
        BuiltInAdapters.nullable(BuiltInAdapters.obj(StatisticsAdapter.INSTANCE)).toJson(writer, customScalarAdapters, data.carSearchStatistics);
    }
}
