/*
 * Converts one rating entry, an integer auRating paired with an integer minPrice, between JSON and
 * AuRating. StatisticsAdapter reaches it through its auRatings list, with one call per array
 * element. Both fields must be present when reading.
 */
package graphql.adapters;

import app.carsearch.AuRating;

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

public final class RatingPriceAdapter implements Adapter {
    public static final RatingPriceAdapter INSTANCE = new RatingPriceAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"auRating", "minPrice"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Integer auRating = null;
        Integer minPrice = null;
        while (true) {
            // Index 0 reads "auRating" and index 1 reads "minPrice". Any other result from
            // selectName ends the field loop, and a repeated key keeps its last value.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    break;
                }
                minPrice = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
            } else {
                auRating = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
            }
        }
        // Both ints are required and auRating is checked first; a missing key leaves its boxed
        // local null and the check throws. {"auRating":3,"minPrice":12000} yields AuRating(3,
        // 12000).
        Intrinsics.checkNotNull(auRating);
        int intValue = auRating.intValue();
        Intrinsics.checkNotNull(minPrice);
        return new AuRating(intValue, minPrice.intValue());
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        AuRating rating = (AuRating) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(rating, "value");
        writer.name("auRating");
        // One shared Int adapter writes both fields, in the same order as RESPONSE_NAMES.
        Adapter intAdapter = Adapters.IntAdapter;
        intAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(rating.auRating));
        writer.name("minPrice");
        intAdapter.toJson(writer, customScalarAdapters, Integer.valueOf(rating.minPrice));
    }
}
