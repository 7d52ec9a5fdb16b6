/*
 * Both readers go straight to the wrapped JSONObject, so later changes to that object show
 * through.
 */
package com.jaldero.lib;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a JSONObject without checked exceptions; a missing array reads as an empty one.
 */
public class JSONObjectWrapper {

    private JSONObject object;

    public JSONObjectWrapper(JSONObject object) {
        this.object = object;
    }

    public ArrayList<String> getAllKeys() {
        ArrayList<String> keys = new ArrayList<String>();
        // Keys come in the object's own iteration order, and an empty object gives an empty list.
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }

    public JSONArray getJSONArray(String key) {
        JSONArray array = object.optJSONArray(key);
        // Anything that is not an array, including JSON null, also reads as empty.
        return array != null ? array : new JSONArray();
    }
}
