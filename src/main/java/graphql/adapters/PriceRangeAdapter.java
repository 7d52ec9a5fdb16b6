package graphql.adapters;

import api.CustomScalarAdapters;
import api.JsonAdapter;
import api.JsonAdapters;
import app.carsearch.PriceRange;
import checks.Equality;
import json.JsonReader;
import json.JsonWriter;
import util.ListUtils;

import java.util.List;

/**
 * Reads and writes a PriceRange as an object with required "maxYValue" and "minYValue" doubles.
 */
public final class PriceRangeAdapter implements JsonAdapter {
    public static final PriceRangeAdapter INSTANCE = new PriceRangeAdapter();
    public static final List RESPONSE_NAMES = ListUtils.listOf("maxYValue", "minYValue");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameter(reader, "reader");
        Equality.checkParameter(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        Double d2 = null;
        while (true) {
            // Index 0 fills d with maxYValue and index 1 fills d2 with minYValue. Any other index
            // ends the object, and both must be present.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index == 0) {
                d = (Double) JsonAdapters.DOUBLE.fromJson(reader, customScalarAdapters);
            } else if (index != 1) {
                Equality.checkNotNull(d);
                double doubleValue = d.doubleValue();
                Equality.checkNotNull(d2);
                // The order is max then min. Both are doubles, so swapping d and d2 would compile
                // and silently invert the range.
                return new PriceRange(doubleValue, d2.doubleValue());
            } else {
                d2 = (Double) JsonAdapters.DOUBLE.fromJson(reader, customScalarAdapters);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) {
        PriceRange value = (PriceRange) obj;
        Equality.checkParameter(writer, "writer");
        Equality.checkParameter(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameter(value, "value");
        writer.name("maxYValue");
        JsonAdapters.DOUBLE.toJson(writer, customScalarAdapters, Double.valueOf(value.maxYValue));
        writer.name("minYValue");
        JsonAdapters.DOUBLE.toJson(writer, customScalarAdapters, Double.valueOf(value.minYValue));
    }
}
