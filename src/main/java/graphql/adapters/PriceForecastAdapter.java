package graphql.adapters;

import app.carsearch.AvgPricesPerMonth;

import graphql.BuiltInAdapters;
import graphql.CustomScalarAdapters;
import graphql.JsonAdapter;
import graphql.ScalarAdapter;

import java.util.List;

import json.JsonReader;
import json.JsonWriter;

import runtime.Equality;

import util.ListUtils;

/**
 * Maps one month of average price data, with forecast flag and band values.
 */
public final class PriceForecastAdapter implements JsonAdapter {
    public static final PriceForecastAdapter INSTANCE = new PriceForecastAdapter();
    /**
     * The order fixes the indexes: 0 avgPrice, 1 isForecasted, 2 minus1Std, 3 month, 4 plus1Std.
     */
    public static final List RESPONSE_NAMES = ListUtils.listOf(new String[]{"avgPrice", "isForecasted", "minus1Std", "month", "plus1Std"});

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Double avgPrice = null;
        Double minus1Std = null;
        Double plus1Std = null;
        Boolean isForecasted = null;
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
                            plus1Std = (Double) BuiltInAdapters.DOUBLE.fromJson(reader, customScalarAdapters);
                        } else {
                            // The month is kept as an untyped value from the ANY adapter, exactly
                            // as it was parsed.
                            month = BuiltInAdapters.ANY.fromJson(reader, customScalarAdapters);
                        }
                    } else {
                        minus1Std = (Double) BuiltInAdapters.DOUBLE.fromJson(reader, customScalarAdapters);
                    }
                } else {
                    // isForecasted is the only nullable field here; the others are required.
                    isForecasted = (Boolean) BuiltInAdapters.NULLABLE_BOOLEAN.fromJson(reader, customScalarAdapters);
                }
            } else {
                avgPrice = (Double) BuiltInAdapters.DOUBLE.fromJson(reader, customScalarAdapters);
            }
        }
        // Each required field is checked before unboxing. isForecasted is passed through and may
        // be null.
        Equality.checkNotNull(avgPrice);
        double doubleValue = avgPrice.doubleValue();
        Equality.checkNotNull(minus1Std);
        double doubleValue2 = minus1Std.doubleValue();
        Equality.checkNotNull(month);
        Equality.checkNotNull(plus1Std);
        // The constructor argument order differs from the read order: isForecasted comes second
        // and month fourth.
        return new AvgPricesPerMonth(doubleValue, isForecasted, doubleValue2, month, plus1Std.doubleValue());
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        AvgPricesPerMonth prices = (AvgPricesPerMonth) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(prices, "value");
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.name("avgPrice");
        ScalarAdapter doubleAdapter = BuiltInAdapters.DOUBLE;
        doubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(prices.avgPrice));
        writer.name("isForecasted");
        BuiltInAdapters.NULLABLE_BOOLEAN.toJson(writer, customScalarAdapters, prices.isForecasted);
        writer.name("minus1Std");
        doubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(prices.minus1Std));
        writer.name("month");
        BuiltInAdapters.ANY.toJson(writer, customScalarAdapters, prices.month);
        writer.name("plus1Std");
        doubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(prices.plus1Std));
    }
}
