/*
 * Converts the search statistics object between JSON and CarSearchStatistics. The object holds
 * three optional integers, avgPrice, totalCount and avgSalesTime, plus an optional list of rating
 * entries, each parsed by RatingPriceAdapter. CarSearchStatisticsAdapter calls it for its
 * "carSearchStatistics" field. Every field is nullable, so reading never fails on a missing key
 * and absent fields simply stay null. toJson always writes all four names, using JSON null for
 * absent values.
 */
package graphql.adapters;

import app.carsearch.CarSearchStatistics;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.NullableAdapter;

import java.util.List;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo3.api.ListAdapter;

import kotlin.collections.CollectionsKt;

public final class StatisticsAdapter implements Adapter {
    public static final StatisticsAdapter INSTANCE = new StatisticsAdapter();
    /**
     * The branches in fromJson map 0 to avgPrice, 1 to totalCount, 2 to avgSalesTime and 3 to
     * auRatings, so this list and those branches must change together.
     */
    public static final List RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"avgPrice", "totalCount", "avgSalesTime", "auRatings"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Integer avgPrice = null;
        Integer totalCount = null;
        Integer avgSalesTime = null;
        List list = null;
        while (true) {
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            break;
                        }
                        // The list as a whole may be null, but its elements may not. ListAdapter
                        // is wrapped in NullableAdapter, while each element goes through
                        // ObjectAdapter with no nullable wrapper.
                        list = (List) new NullableAdapter(new ListAdapter(new ObjectAdapter(RatingPriceAdapter.INSTANCE, false))).fromJson(reader, customScalarAdapters);
                    } else {
                        avgSalesTime = (Integer) Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                    }
                } else {
                    totalCount = (Integer) Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                }
            } else {
                avgPrice = (Integer) Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
            }
        }
        // No required checks run here, so {"totalCount":0} yields CarSearchStatistics(null, 0,
        // null, null).
        return new CarSearchStatistics(avgPrice, totalCount, avgSalesTime, list);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        CarSearchStatistics statistics = (CarSearchStatistics) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(statistics, "value");
        writer.name("avgPrice");
        // The same nullable Int adapter serves all three integer fields and writes JSON null for
        // any that are null.
        NullableAdapter nullableIntAdapter = Adapters.NullableIntAdapter;
        nullableIntAdapter.toJson(writer, customScalarAdapters, statistics.avgPrice);
        writer.name("totalCount");
        nullableIntAdapter.toJson(writer, customScalarAdapters, statistics.totalCount);
        writer.name("avgSalesTime");
        nullableIntAdapter.toJson(writer, customScalarAdapters, statistics.avgSalesTime);
        writer.name("auRatings");
        new NullableAdapter(new ListAdapter(new ObjectAdapter(RatingPriceAdapter.INSTANCE, false))).toJson(writer, customScalarAdapters, statistics.auRatings);
    }
}
