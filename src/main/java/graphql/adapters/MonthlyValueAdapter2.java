package graphql.adapters;

import api.CustomScalarAdapters;
import api.JsonAdapter;
import api.JsonAdapters;
import app.carsearch.ForecastedDepreciation;
import checks.Equality;
import json.JsonReader;
import json.JsonWriter;
import util.ListUtils;

import java.util.List;

/**
 * Reads and writes a ForecastedDepreciation as an object with required "months" and "value"
 * fields.
 */
public final class MonthlyValueAdapter2 implements JsonAdapter {
    public static final MonthlyValueAdapter2 INSTANCE = new MonthlyValueAdapter2();
    public static final List RESPONSE_NAMES = ListUtils.listOf("months", "value");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameter(reader, "reader");
        Equality.checkParameter(customScalarAdapters, "customScalarAdapters");
        Double d = null;
        Integer num = null;
        while (true) {
            // Index 0 is "months" and index 1 is "value". Any other index ends the object, and
            // both fields must have been read by then.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index == 0) {
                num = (Integer) JsonAdapters.INT.fromJson(reader, customScalarAdapters);
            } else if (index != 1) {
                Equality.checkNotNull(num);
                int intValue = num.intValue();
                Equality.checkNotNull(d);
                // The constructor takes the value first and months second, the reverse of the
                // RESPONSE_NAMES order.
                return new ForecastedDepreciation(d.doubleValue(), intValue);
            } else {
                d = (Double) JsonAdapters.DOUBLE.fromJson(reader, customScalarAdapters);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object obj) {
        ForecastedDepreciation value = (ForecastedDepreciation) obj;
        Equality.checkParameter(writer, "writer");
        Equality.checkParameter(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameter(value, "value");
        writer.name("months");
        JsonAdapters.INT.toJson(writer, customScalarAdapters, Integer.valueOf(value.months));
        writer.name("value");
        JsonAdapters.DOUBLE.toJson(writer, customScalarAdapters, Double.valueOf(value.value));
    }
}
