package graphql.adapters;

import app.carsearch.AuRating;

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
 * Maps a rating entry holding two required ints, auRating and minPrice.
 */
public final class RatingPriceAdapter implements JsonAdapter {
    public static final RatingPriceAdapter INSTANCE = new RatingPriceAdapter();
    /**
     * The order fixes the indexes: 0 is auRating, 1 is minPrice.
     */
    public static final List RESPONSE_NAMES = ListUtils.listOf(new String[]{"auRating", "minPrice"});

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Integer auRating = null;
        Integer minPrice = null;
        while (true) {
            // Any unlisted index ends the loop; a repeated name keeps its last value.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    break;
                }
                minPrice = (Integer) BuiltInAdapters.INT.fromJson(reader, customScalarAdapters);
            } else {
                auRating = (Integer) BuiltInAdapters.INT.fromJson(reader, customScalarAdapters);
            }
        }
        // Each value is checked before it is unboxed, so a missing field fails here instead of
        // throwing during unboxing.
        Equality.checkNotNull(auRating);
        int intValue = auRating.intValue();
        Equality.checkNotNull(minPrice);
        return new AuRating(intValue, minPrice.intValue());
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        AuRating rating = (AuRating) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(rating, "value");
        writer.name("auRating");
        ScalarAdapter intAdapter = BuiltInAdapters.INT;
        // The primitives are boxed because the scalar adapter takes an Object.
        intAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(rating.auRating));
        writer.name("minPrice");
        intAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(rating.minPrice));
    }
}
