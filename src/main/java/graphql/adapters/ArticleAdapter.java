/*
 * Reads and writes one article object with two required string fields, content and title, and maps
 * it to AboutSection. AboutSectionAdapter reaches it through the ObjectAdapter that it wraps
 * around each array element. For that reason this adapter handles only the names and values inside
 * the object.
 */
package graphql.adapters;

import app.carsearch.AboutSection;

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

public final class ArticleAdapter implements Adapter {
    public static final ArticleAdapter INSTANCE = new ArticleAdapter();
    public static final List RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"content", "title"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String content = null;
        String title = null;
        while (true) {
            // Index 0 is "content" and index 1 is "title", following the order of RESPONSE_NAMES.
            // Any other result stops reading this object, so reordering that list changes which
            // branch each field takes.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    break;
                }
                title = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            } else {
                content = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
        // Both fields are required and content is checked first. A missing key leaves its local
        // null and the check throws, so {"title":"Intro"} fails here.
        Intrinsics.checkNotNull(content);
        Intrinsics.checkNotNull(title);
        return new AboutSection(content, title);
    }

    @Override
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        AboutSection section = (AboutSection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(section, "value");
        writer.name("content");
        Adapter stringAdapter = Adapters.StringAdapter;
        stringAdapter.toJson(writer, customScalarAdapters, section.content);
        writer.name("title");
        stringAdapter.toJson(writer, customScalarAdapters, section.title);
    }
}
