package graphql.adapters;

import app.carsearch.AboutSectionData;

import common.EntryPoints;

import graphql.BuiltInAdapters;
import graphql.CustomScalarAdapters;
import graphql.JsonAdapter;

import java.util.Iterator;
import java.util.List;

import json.JsonReader;
import json.JsonWriter;

import runtime.Equality;

import tasks.ObjectHolder;

/**
 * Maps the object wrapping the required "aboutSection" list of articles.
 */
public final class AboutSectionAdapter implements JsonAdapter {
    public static final AboutSectionAdapter INSTANCE = new AboutSectionAdapter();
    public static final List RESPONSE_NAMES = EntryPoints.listOf("aboutSection");

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // A single-name list, so only index 0 continues the loop; the list is read through
        // ObjectHolder around the article adapter.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            list = (List) new ObjectHolder(BuiltInAdapters.obj(ArticleAdapter.INSTANCE)).fromJson(reader, customScalarAdapters);
        }
        // The list is required; if the field is absent the read fails here, while an empty array
        // is accepted.
        Equality.checkNotNull(list);
        return new AboutSectionData(list);
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        AboutSectionData data = (AboutSectionData) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(data, "value");
        writer.name("aboutSection");
        JsonAdapter articleAdapter = BuiltInAdapters.obj(ArticleAdapter.INSTANCE);
        List list = data.aboutSection;
        // The array is written element by element with the article adapter, mirroring the read
        // path.
        writer.beginArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            articleAdapter.toJson(writer, customScalarAdapters, it.next());
        }
        writer.endArray();
    }
}
