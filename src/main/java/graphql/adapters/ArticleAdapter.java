package graphql.adapters;

import app.carsearch.AboutSection;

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
 * Maps an article object with "content" and "title" strings to and from AboutSection.
 */
public final class ArticleAdapter implements JsonAdapter {
    public static final ArticleAdapter INSTANCE = new ArticleAdapter();
    /**
     * selectName returns the position in this list, so the branch indexes below depend on this
     * order: 0 is content, 1 is title.
     */
    public static final List RESPONSE_NAMES = ListUtils.listOf(new String[]{"content", "title"});

    @Override // JsonAdapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Equality.checkParameterNotNull(reader, "reader");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        String content = null;
        String title = null;
        while (true) {
            // Fields may come in any order; repeating a name overwrites the earlier value. Any
            // index other than 0 or 1 ends the loop.
            int index = reader.selectName(RESPONSE_NAMES);
            if (index != 0) {
                if (index != 1) {
                    break;
                }
                title = (String) BuiltInAdapters.STRING.fromJson(reader, customScalarAdapters);
            } else {
                content = (String) BuiltInAdapters.STRING.fromJson(reader, customScalarAdapters);
            }
        }
        // Both fields are required, so an object missing either one fails here rather than
        // producing a partial AboutSection.
        Equality.checkNotNull(content);
        Equality.checkNotNull(title);
        return new AboutSection(content, title);
    }

    @Override // JsonAdapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        AboutSection section = (AboutSection) value;
        Equality.checkParameterNotNull(writer, "writer");
        Equality.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Equality.checkParameterNotNull(section, "value");
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.name("content");
        ScalarAdapter stringAdapter = BuiltInAdapters.STRING;
        stringAdapter.toJson(writer, customScalarAdapters, section.content);
        writer.name("title");
        stringAdapter.toJson(writer, customScalarAdapters, section.title);
    }
}
