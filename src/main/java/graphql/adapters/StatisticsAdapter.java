package graphql.adapters;

import app.carsearch.CarSearchStatistics;

import graphql.BuiltInAdapters;
import graphql.CustomScalarAdapters;
import graphql.JsonAdapter;
import graphql.NullableAdapter;

import java.util.List;

import json.JsonReader;
import json.JsonWriter;

import runtime.Equality;

import tasks.ObjectHolder;

import util.ListUtils;

/**
 * Maps the statistics object; unlike the rating entry, every field here is nullable.
 */
public final class StatisticsAdapter implements JsonAdapter {
    public static final StatisticsAdapter INSTANCE = new StatisticsAdapter();
    /**
     * Index order: 0 avgPrice, 1 totalCount, 2 avgSalesTime, 3 auRatings.
     */
    public static final List RESPONSE_NAMES = ListUtils.listOf(new String[]{"avgPrice", "totalCount", "avgSalesTime", "auRatings"});

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Integer avgPrice = null;
        Integer totalCount = null;
        Integer avgSalesTime = null;
        List list = null;
        // Fields may arrive in any order. Missing fields stay null, and no presence check follows.
        while (true) {
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            break;
                        }
                        // The rating list may be null as a whole, and each element goes through
                        // the rating adapter.
                        list = (List) BuiltInAdapters.nullable(new ObjectHolder(BuiltInAdapters.obj(RatingPriceAdapter.INSTANCE))).fromJson(reader, customScalarAdapters);
                    } else {
                        avgSalesTime = (Integer) BuiltInAdapters.NULLABLE_INT.fromJson(reader, customScalarAdapters);
                    }
                } else {
                    totalCount = (Integer) BuiltInAdapters.NULLABLE_INT.fromJson(reader, customScalarAdapters);
                }
            } else {
                avgPrice = (Integer) BuiltInAdapters.NULLABLE_INT.fromJson(reader, customScalarAdapters);
            }
        }
        // This can be built with all four fields null if the object has none of them.
        return new CarSearchStatistics(avgPrice, totalCount, avgSalesTime, list);
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        CarSearchStatistics statistics = (CarSearchStatistics) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(statistics, "value");
        writer.name("avgPrice");
        NullableAdapter nullableIntAdapter = BuiltInAdapters.NULLABLE_INT;
        nullableIntAdapter.toJson(writer, customScalarAdapters, statistics.avgPrice);
        writer.name("totalCount");
        nullableIntAdapter.toJson(writer, customScalarAdapters, statistics.totalCount);
        writer.name("avgSalesTime");
        nullableIntAdapter.toJson(writer, customScalarAdapters, statistics.avgSalesTime);
        writer.name("auRatings");
        // The same nullable list adapter as in the read path, so null is written back as null.
        BuiltInAdapters.nullable(new ObjectHolder(BuiltInAdapters.obj(RatingPriceAdapter.INSTANCE))).toJson(writer, customScalarAdapters, statistics.auRatings);
    }
}
