package graphql.adapters;

import api.CustomScalarAdapters;
import api.JsonAdapter;
import api.JsonAdapters;
import app.carsearch.Depreciation;
import app.carsearch.DepreciationAnalysis;
import app.carsearch.ForecastedDepreciation;
import app.carsearch.PriceRange;
import checks.Equality;
import collection.ListJsonAdapter;
import json.JsonReader;
import json.JsonWriter;
import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a DepreciationAnalysis as a JSON object of nine fields. Every field is
 * required.
 */
public final class DepreciationItemAdapter implements JsonAdapter {
    public static final DepreciationItemAdapter INSTANCE = new DepreciationItemAdapter();
    /**
     * Each name's position in this list is its case index in fromJson. Reordering or inserting a
     * name shifts every case, so change the list and the switch together.
     */
    public static final List RESPONSE_NAMES = ListUtils.listOf("avgPricesPerMonth", "currency", "depreciation", "forecastedDepreciation", "percentageDrop", "selectableYears", "selectedYear", "content", "priceRange");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameter(reader, "reader");
        Equality.checkParameter(customScalarAdapters, "customScalarAdapters");
        ArrayList arrayList = null;
        Integer num = null;
        ArrayList arrayList2 = null;
        String str = null;
        Depreciation depreciation = null;
        ForecastedDepreciation forecastedDepreciation = null;
        Integer num2 = null;
        String str2 = null;
        PriceRange priceRange = null;
        // Fields may arrive in any order. A name that appears twice overwrites its earlier value.
        while (true) {
            switch (reader.selectName(RESPONSE_NAMES)) {
                case 0:
                    arrayList = new ListJsonAdapter(JsonAdapters.wrapObject(PriceForecastAdapter.INSTANCE)).fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    str = (String) JsonAdapters.STRING.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    depreciation = (Depreciation) JsonAdapters.wrapObject(MonthlyValueAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    forecastedDepreciation = (ForecastedDepreciation) JsonAdapters.wrapObject(MonthlyValueAdapter2.INSTANCE).fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    num = (Integer) JsonAdapters.INT.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    arrayList2 = new ListJsonAdapter(JsonAdapters.INT).fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    num2 = (Integer) JsonAdapters.INT.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    str2 = (String) JsonAdapters.STRING.fromJson(reader, customScalarAdapters);
                    break;
                case 8:
                    priceRange = (PriceRange) JsonAdapters.wrapObject(PriceRangeAdapter.INSTANCE).fromJson(reader, customScalarAdapters);
                    break;
                // Any index outside 0 to 8 ends the object. Every field must have been read and be
                // non-null by then, or a checkNotNull fails and no partial object is built.
                default:
                    Equality.checkNotNull(arrayList);
                    Equality.checkNotNull(str);
                    Equality.checkNotNull(depreciation);
                    Equality.checkNotNull(forecastedDepreciation);
                    Equality.checkNotNull(num);
                    int intValue = num.intValue();
                    Equality.checkNotNull(arrayList2);
                    Equality.checkNotNull(num2);
                    int intValue2 = num2.intValue();
                    Equality.checkNotNull(str2);
                    Equality.checkNotNull(priceRange);
                    // Arguments follow RESPONSE_NAMES order, not the order the locals are declared
                    // in: percentageDrop is num and selectedYear is num2.
                    return new DepreciationAnalysis(arrayList, str, depreciation, forecastedDepreciation, intValue, arrayList2, intValue2, str2, priceRange);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) {
        DepreciationAnalysis value = (DepreciationAnalysis) obj;
        Equality.checkParameter(writer, "writer");
        Equality.checkParameter(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameter(value, "value");
        // All nine fields are written in RESPONSE_NAMES order with none skipped, so the output
        // satisfies every required-field check in fromJson.
        writer.name("avgPricesPerMonth");
        JsonAdapter itemAdapter = JsonAdapters.wrapObject(PriceForecastAdapter.INSTANCE);
        writer.beginArray();
        for (Object item : value.avgPricesPerMonth) {
            itemAdapter.toJson(writer, customScalarAdapters, item);
        }
        writer.endArray();
        writer.name("currency");
        JsonAdapters.STRING.toJson(writer, customScalarAdapters, value.currency);
        writer.name("depreciation");
        JsonAdapters.wrapObject(MonthlyValueAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.depreciation);
        writer.name("forecastedDepreciation");
        JsonAdapters.wrapObject(MonthlyValueAdapter2.INSTANCE).toJson(writer, customScalarAdapters, value.forecastedDepreciation);
        writer.name("percentageDrop");
        // The primitive ints are boxed only to pass through the generic INT adapter.
        JsonAdapters.INT.toJson(writer, customScalarAdapters, Integer.valueOf(value.percentageDrop));
        writer.name("selectableYears");
        writer.beginArray();
        for (Object year : value.selectableYears) {
            JsonAdapters.INT.toJson(writer, customScalarAdapters, year);
        }
        writer.endArray();
        writer.name("selectedYear");
        JsonAdapters.INT.toJson(writer, customScalarAdapters, Integer.valueOf(value.selectedYear));
        writer.name("content");
        JsonAdapters.STRING.toJson(writer, customScalarAdapters, value.content);
        writer.name("priceRange");
        JsonAdapters.wrapObject(PriceRangeAdapter.INSTANCE).toJson(writer, customScalarAdapters, value.priceRange);
    }
}
