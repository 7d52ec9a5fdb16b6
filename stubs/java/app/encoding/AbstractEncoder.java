// Stand-in for an outside library's JSON decoder (the library is not identified and not served):
// an object of the class with its public fields taken from the JSON object's keys of the same name.
package app.encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

public final class AbstractEncoder {
    public static Object fromJson(Class<?> type, String json) throws JSONException, IllegalAccessException, InstantiationException {
        JSONObject object = new JSONObject(json);
        Object result = type.newInstance();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && object.has(field.getName())) {
                field.set(result, object.get(field.getName()));
            }
        }
        return result;
    }
}
