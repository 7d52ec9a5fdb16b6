/*
 * Converts the about-section response data between JSON and AboutSectionData. fromJson reads the
 * single "aboutSection" field as a required list of article objects, each parsed by ArticleAdapter
 * through an ObjectAdapter. toJson writes the same field back as a JSON array, one element per
 * article. The shared INSTANCE holds no state, and both directions build a fresh wrapping adapter
 * on each call.
 */
package graphql.adapters;

import app.carsearch.AboutSectionData;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapter;

import java.util.Iterator;
import java.util.List;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo3.api.ListAdapter;

public final class AboutSectionAdapter implements Adapter {
    public static final AboutSectionAdapter INSTANCE = new AboutSectionAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf("aboutSection");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // selectName returns 0 while the next name is "aboutSection", and any other result ends
        // the loop. A repeated key overwrites the list read earlier.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            list = (List) new ListAdapter(new ObjectAdapter(ArticleAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        // The field is required: if it never appeared, list is still null and this check throws
        // instead of building data with no articles.
        Intrinsics.checkNotNull(list);
        return new AboutSectionData(list);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        AboutSectionData data = (AboutSectionData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(data, "value");
        writer.name("aboutSection");
        Adapter articleAdapter = new ObjectAdapter(ArticleAdapter.INSTANCE, false);
        List list = data.aboutSection;
        writer.beginArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            articleAdapter.toJson(writer, customScalarAdapters, it.next());
        }
        writer.endArray();
    }
}
