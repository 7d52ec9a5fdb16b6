/*
 * Builds a two-level brand and model picker from the criteria's "values" array. Each entry is an
 * object keyed by brand name, and its value is an array of one-key objects that map a model name
 * to its search value. The first list holds brand keys. The model list and the second value both
 * depend on the brand stored by setFirstSelectedName, so a brand must be selected before models
 * are read.
 */
package com.jaldero.model.searchCriteria;

import com.jaldero.jaldero.R;
import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.JSONObjectWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandModelSearchCriteria extends SearchCriteria {

    public BrandModelSearchCriteria(JSONObject data) {
        super(data);
    }

    @Override
    public ArrayList<String> getFirstNames() {
        ArrayList<String> names = new ArrayList<>();
        try {
            JSONArray array = getValues("values");
            for (int x = 0; x < array.length(); x++) {

                JSONObject obj = array.getJSONObject(x);
                JSONObjectWrapper wrapper = new JSONObjectWrapper(obj);
                // Every key of each entry is added, so an entry with several brand keys
                // contributes all of them.
                names.addAll(wrapper.getAllKeys());
            }
        } catch (JSONException e) {
            // On a parse failure, the names collected before it are still returned.
            e.printStackTrace();
        }
        return names;
    }

    @Override
    public ArrayList<String> getSecondNames() {
        ArrayList<String> names = new ArrayList<>();
        try {
            JSONArray array = getValues("values");
            for (int x = 0; x < array.length(); x++) {
                JSONObject obj = array.getJSONObject(x);

                JSONObjectWrapper wrapper = new JSONObjectWrapper(obj);
                // Only the first key names the brand here, unlike getFirstNames. For example, with
                // values [{"A":[{"X":"x1"}]}] and brand "A" selected, the models list is ["X"].
                String brand = wrapper.getAllKeys().get(0);
                if (brand.equals(getFirstSelectedName())) {
                    JSONArray models = wrapper.getJSONArray(brand);
                    for (int y = 0; y < models.length(); y++) {
                        JSONObject model = models.getJSONObject(y);
                        JSONObjectWrapper modelWrapper = new JSONObjectWrapper(model);
                        names.addAll(modelWrapper.getAllKeys());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return names;
    }

    @Override
    public String getFirstSearchKey() {
        return getStringAtKey(criteriaData, "brand_search_key");
    }

    @Override
    public String getSecondSearchKey() {
        return getStringAtKey(criteriaData, "model_name_search_key");
    }

    @Override
    public String getFirstValue() {
        ArrayList<String> names = getFirstNames();
        // An empty string comes back only when the selected brand is the first listed name, at
        // index 0.
        if (names.indexOf(getFirstSelectedName()) != 0) {
            return getFirstSelectedName();
        }
        return "";
    }

    @Override
    public String getSecondValue() {
        try {
            JSONArray array = getValues("values");
            for (int x = 0; x < array.length(); x++) {
                JSONObject obj = array.getJSONObject(x);

                JSONObjectWrapper wrapper = new JSONObjectWrapper(obj);
                String brand = wrapper.getAllKeys().get(0);
                if (brand.equals(getFirstSelectedName())) {
                    JSONArray models = wrapper.getJSONArray(brand);
                    for (int y = 0; y < models.length(); y++) {
                        JSONObject model = models.getJSONObject(y);
                        // The model's first key is its display name and its string value is what
                        // gets returned, so {"X":"x1"} with "X" selected yields "x1".
                        String name = model.keys().next().toString();
                        if (name.equals(getSecondSelectedName())) {
                            return model.getString(name);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Empty when no brand and model pair matches or parsing fails.
        return "";
    }

    @Override
    public String getDefaultName() {
        return AppDelegate.context.getString(R.string.all);
    }
}
