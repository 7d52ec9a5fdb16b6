/*
 * Reads and writes one object holding a month count and a value, and maps it to Depreciation. Both
 * fields are required. Like the other field-level adapters in this package, it handles only names
 * and values and writes no object start or end itself.
 */
package graphql.adapters;

import app.carsearch.Depreciation;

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

public final class MonthlyValueAdapter implements Adapter {
    public static final MonthlyValueAdapter INSTANCE = new MonthlyValueAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"months", "value"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Integer months = null;
        Double amount = null;
        while (true) {
            // Index 0 is "months", read as an Int, and index 1 is "value", read as a Double. Any
            // other result leaves the loop.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    break;
                }
                amount = (Double) Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters);
            } else {
                months = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
            }
        }
        // Both fields are required and are checked in this order, so a missing "months" throws
        // before "value" is examined.
        Intrinsics.checkNotNull(months);
        int intValue = months.intValue();
        Intrinsics.checkNotNull(amount);
        // The constructor takes the amount first and the months second, the reverse of the JSON
        // order. For {"months":12,"value":1500.5} this builds Depreciation(1500.5, 12).
        return new Depreciation(amount.doubleValue(), intValue);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        Depreciation depreciation = (Depreciation) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(depreciation, "value");
        writer.name("months");
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(depreciation.months));
        writer.name("value");
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, Double.valueOf(depreciation.value));
    }
}
