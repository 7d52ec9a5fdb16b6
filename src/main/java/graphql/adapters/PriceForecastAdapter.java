/*
 * Converts one monthly price point between JSON and AvgPricesPerMonth. Each point holds an average
 * price, the prices one standard deviation below and above it, a month and an optional forecast
 * flag. fromJson collects the five fields into locals in whatever order they arrive, then checks
 * the required ones and builds the object. toJson writes them back in the fixed order of
 * RESPONSE_NAMES, emitting only names and values with no object start or end.
 */
package graphql.adapters;

import app.carsearch.AvgPricesPerMonth;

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

import kotlin.collections.CollectionsKt;

public final class PriceForecastAdapter implements Adapter {
    public static final PriceForecastAdapter INSTANCE = new PriceForecastAdapter();
    /**
     * The positions matter: selectName returns an index into this list, which fromJson decodes as
     * 0 avgPrice, 1 isForecasted, 2 minus1Std, 3 month and 4 plus1Std.
     */
    public static final List RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"avgPrice", "isForecasted", "minus1Std", "month", "plus1Std"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Double avgPrice = null;
        Double minus1Std = null;
        Double plus1Std = null;
        Boolean isForecasted = null;
        // month is read with AnyAdapter, so it keeps whatever plain JSON value it held rather than
        // a typed one.
        Object month = null;
        while (true) {
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                break;
                            }
                            plus1Std = (Double) Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters);
                        } else {
                            month = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters);
                        }
                    } else {
                        minus1Std = (Double) Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters);
                    }
                } else {
                    // Only the flag may be null, so it uses the nullable Boolean adapter and is
                    // never checked afterwards.
                    isForecasted = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                }
            } else {
                avgPrice = (Double) Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters);
            }
        }
        // Four fields are required, checked in the order avgPrice, minus1Std, month, plus1Std, and
        // the first one missing throws. A point with avgPrice 20000.0, minus1Std 18500.0 and
        // plus1Std 21500.0 but no month passes the first two checks and fails at the month check.
        Intrinsics.checkNotNull(avgPrice);
        double doubleValue = avgPrice.doubleValue();
        Intrinsics.checkNotNull(minus1Std);
        double doubleValue2 = minus1Std.doubleValue();
        Intrinsics.checkNotNull(month);
        Intrinsics.checkNotNull(plus1Std);
        return new AvgPricesPerMonth(doubleValue, isForecasted, doubleValue2, month, plus1Std.doubleValue());
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        AvgPricesPerMonth prices = (AvgPricesPerMonth) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(prices, "value");
        writer.name("avgPrice");
        Adapter doubleAdapter = Adapters.DoubleAdapter;
        doubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(prices.avgPrice));
        writer.name("isForecasted");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, prices.isForecasted);
        writer.name("minus1Std");
        doubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(prices.minus1Std));
        writer.name("month");
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, prices.month);
        writer.name("plus1Std");
        doubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(prices.plus1Std));
    }
}
