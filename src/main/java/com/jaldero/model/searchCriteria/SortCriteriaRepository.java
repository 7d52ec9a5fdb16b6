/*
 * Reads sort options from the app configuration, an array of one-key objects that map a criterion
 * name to an array of entries with "name" and "key". Callers list the criteria, list the type
 * names under a chosen criterion, then resolve a criterion and type pair to its key. The
 * configuration is fetched again on each access. Entries that fail to parse are skipped without
 * stopping the loop.
 */
package com.jaldero.model.searchCriteria;

import com.jaldero.lib.AppConfigRepository;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SortCriteriaRepository {

    public static ArrayList<String> getSortCriterias() {
        ArrayList<String> criterias = new ArrayList<>();
        if (getSortCriteria() != null) {
            for (int i = 0; i < getSortCriteria().length(); i++) {
                try {
                    // The criterion name is the object's first key.
                    String criteriaKey = getSortCriteria().getJSONObject(i).keys().next();
                    criterias.add(criteriaKey);
                } catch (JSONException e) {
                }
            }
        }
        return criterias;
    }

    public static ArrayList<String> getSortTypes(String selectedCriteria) {
        ArrayList<String> types = new ArrayList<>();
        if (getSortCriteria() != null) {
            for (int i = 0; i < getSortCriteria().length(); i++) {
                try {
                    JSONObject obj = getSortCriteria().getJSONObject(i);
                    String criteriaKey = obj.keys().next();
                    // The array is read before the name check, so any entry without an array value
                    // is skipped through the catch.
                    JSONArray array = obj.getJSONArray(criteriaKey);
                    if (criteriaKey.equals(selectedCriteria)) {
                        for (int x = 0; x < array.length(); x++) {
                            types.add(((JSONObject) array.get(x)).getString("name"));
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
        return types;
    }

    public static String getKeyForSelectedValues(String criteria, String type) {
        if (getSortCriteria() == null) {
            return "";
        }
        for (int i = 0; i < getSortCriteria().length(); i++) {
            try {
                JSONObject obj = getSortCriteria().getJSONObject(i);
                String criteriaKey = obj.keys().next();
                JSONArray array = obj.getJSONArray(criteriaKey);
                if (criteriaKey.equals(criteria)) {
                    for (int x = 0; x < array.length(); x++) {
                        JSONObject object = (JSONObject) array.get(x);
                        // The first entry with a matching name wins, and "" is returned when no
                        // pair matches.
                        if (object.getString("name").equals(type)) {
                            return object.getString("key");
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
        return "";
    }

    private static JSONArray getSortCriteria() {
        // Any exception from the repository becomes null, which each caller treats as having no
        // sort criteria.
        try {
            return AppConfigRepository.getSortCriteria();
        } catch (Exception e) {
            return  null;
        }
    }
}
