package graphql.adapters;

import app.carsearch.Depreciation;

import graphql.BuiltInAdapters;
import graphql.CustomScalarAdapters;
import graphql.JsonAdapter;

import java.util.List;

import json.JsonReader;
import json.JsonWriter;

import runtime.Equality;

import util.ListUtils;

/**
 * Maps one depreciation point: a required int month count and a required double value.
 */
public final class MonthlyValueAdapter implements JsonAdapter {
    public static final MonthlyValueAdapter INSTANCE = new MonthlyValueAdapter();
    /**
     * Index 0 is months and index 1 is value.
     */
    public static final List RESPONSE_NAMES = ListUtils.listOf(new String[]{"months", "value"});

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Integer months = null;
        Double amount = null;
        while (true) {
            // Fields may arrive in either order; an unlisted index ends the loop.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    break;
                }
                amount = (Double) BuiltInAdapters.DOUBLE.fromJson(reader, customScalarAdapters);
            } else {
                months = (Integer) BuiltInAdapters.INT.fromJson(reader, customScalarAdapters);
            }
        }
        // Both fields are checked before unboxing, so a missing one fails here.
        Equality.checkNotNull(months);
        int intValue = months.intValue();
        Equality.checkNotNull(amount);
        // The constructor takes the amount first and the months second, the reverse of the JSON
        // order.
        return new Depreciation(amount.doubleValue(), intValue);
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        Depreciation depreciation = (Depreciation) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(depreciation, "value");
        // months is written before value, matching RESPONSE_NAMES.
        writer.name("months");
        BuiltInAdapters.INT.toJson(writer, customScalarAdapters, Integer.valueOf(depreciation.months));
        writer.name("value");
        BuiltInAdapters.DOUBLE.toJson(writer, customScalarAdapters, Double.valueOf(depreciation.value));
    }
}
