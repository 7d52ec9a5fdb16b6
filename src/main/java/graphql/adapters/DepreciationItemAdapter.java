/*
 * Converts between a JSON object and a DepreciationAnalysis through Apollo's Adapter interface.
 * fromJson reads fields by name in any order and sends nested objects to PriceForecastAdapter,
 * MonthlyValueAdapter, MonthlyValueAdapter2 and PriceRangeAdapter. It then builds the result once
 * the reader stops yielding one of the nine known names. toJson writes the same nine fields back
 * in a fixed order. Neither method opens or closes the enclosing object, so the caller must have
 * positioned the reader or writer inside it.
 */
package graphql.adapters;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import app.carsearch.Depreciation;
import app.carsearch.DepreciationAnalysis;
import app.carsearch.ForecastedDepreciation;
import app.carsearch.PriceRange;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class DepreciationItemAdapter implements Adapter {
    public static final DepreciationItemAdapter INSTANCE = new DepreciationItemAdapter();
    /**
     * The position of each name here is the case label fromJson switches on, for example
     * "currency" is 1 and "priceRange" is 8, so reordering this list means renumbering the switch.
     */
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("avgPricesPerMonth", "currency", "depreciation", "forecastedDepreciation", "percentageDrop", "selectableYears", "selectedYear", "content", "priceRange");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Every slot starts as null so the checks in the default branch can tell a field that
        // never arrived from one that did.
        ArrayList arrayList = null;
        Integer num = null;
        ArrayList arrayList2 = null;
        String str = null;
        Depreciation depreciation = null;
        ForecastedDepreciation forecastedDepreciation = null;
        Integer num2 = null;
        String str2 = null;
        PriceRange priceRange = null;
        while (true) {
            // Each pass consumes one field; if a name appears twice, the later value overwrites
            // the earlier one.
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    // The cast assumes the list adapter produces an ArrayList, which the
                    // DepreciationAnalysis constructor receives directly.
                    arrayList = (ArrayList) new ListAdapter(new ObjectAdapter(PriceForecastAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    depreciation = (Depreciation) new ObjectAdapter(MonthlyValueAdapter.INSTANCE, false).fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    forecastedDepreciation = (ForecastedDepreciation) new ObjectAdapter(MonthlyValueAdapter2.INSTANCE, false).fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    num = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    // Elements go through IntAdapter, so each selectable year is read as a
                    // non-null Integer.
                    arrayList2 = (ArrayList) new ListAdapter(Adapters.IntAdapter).fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    num2 = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    str2 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    priceRange = (PriceRange) new ObjectAdapter(PriceRangeAdapter.INSTANCE, false).fromJson(reader, customScalarAdapters);
                    break;
                // Reached for any index outside 0–8, which ends the object. All nine fields are
                // required: a missing one makes the matching checkNotNull throw a
                // NullPointerException instead of returning a partial object.
                default:
                    Intrinsics.checkNotNull(arrayList);
                    Intrinsics.checkNotNull(str);
                    Intrinsics.checkNotNull(depreciation);
                    Intrinsics.checkNotNull(forecastedDepreciation);
                    Intrinsics.checkNotNull(num);
                    // The two Integer fields are unboxed here because the constructor takes
                    // primitive ints for percentageDrop and selectedYear.
                    int intValue = num.intValue();
                    Intrinsics.checkNotNull(arrayList2);
                    Intrinsics.checkNotNull(num2);
                    int intValue2 = num2.intValue();
                    Intrinsics.checkNotNull(str2);
                    Intrinsics.checkNotNull(priceRange);
                    return new DepreciationAnalysis(arrayList, str, depreciation, forecastedDepreciation, intValue, arrayList2, intValue2, str2, priceRange);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) throws IOException {
        // The cast runs before the null checks, so passing another type fails with
        // ClassCastException rather than a null-check error.
        DepreciationAnalysis value = (DepreciationAnalysis) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("avgPricesPerMonth");
        // The list is written by hand with one shared item adapter, mirroring the ListAdapter used
        // when reading.
        Adapter itemAdapter = new ObjectAdapter(PriceForecastAdapter.INSTANCE, false);
        writer.beginArray();
        for (Object item : value.avgPricesPerMonth) {
            itemAdapter.toJson(writer, customScalarAdapters, item);
        }
        writer.endArray();
        writer.name("currency");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency);
        writer.name("depreciation");
        new ObjectAdapter(MonthlyValueAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.depreciation);
        writer.name("forecastedDepreciation");
        new ObjectAdapter(MonthlyValueAdapter2.INSTANCE, false).toJson(writer, customScalarAdapters, value.forecastedDepreciation);
        writer.name("percentageDrop");
        // The primitive int is boxed because IntAdapter works on Integer objects.
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(value.percentageDrop));
        writer.name("selectableYears");
        writer.beginArray();
        for (Object year : value.selectableYears) {
            // Each element must be an Integer, or this cast throws ClassCastException partway
            // through the array.
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, (Integer) year);
        }
        writer.endArray();
        writer.name("selectedYear");
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(value.selectedYear));
        writer.name("content");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.content);
        writer.name("priceRange");
        new ObjectAdapter(PriceRangeAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.priceRange);
    }
}
