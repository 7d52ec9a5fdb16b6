/*
 * Base type for a search criterion backed by one JSON object, holding up to two user selections.
 * Subclasses override the name lists, the values and the default name, which here default to empty
 * lists and empty strings. The shared helpers read arrays of "name"/"value" entries so that
 * subclasses can map between displayed names and search values.
 */
package com.jaldero.model.searchCriteria;

import com.jaldero.lib.JSONObjectWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCriteria {

    /**
     * The criterion definition, read anew on each call rather than parsed up front.
     */
    protected JSONObject criteriaData;
    protected String _firstSelectedName;
    public String getFirstSelectedName(){ return _firstSelectedName; }
    protected String _secondSelectedName;
    public String getSecondSelectedName(){ return _secondSelectedName; }

    public void setFirstSelectedName(String name){_firstSelectedName = name;}
    public void setSecondSelectedName(String name){_secondSelectedName = name;}

    public SearchCriteria(JSONObject data){
        criteriaData = data;
    }

    public String getFirstSearchKey(){
        return getStringAtKey(criteriaData, "search_key");
    }
    public String getSecondSearchKey(){
        return getStringAtKey(criteriaData, "second_search_key");
    }

    public Boolean isDefaultValue(){
        String selectedName = getSelectedName();
        // A null-safe comparison: a null selection equals the default only if the default is also
        // null.
        return selectedName == null ? getDefaultName() == null : selectedName.equals(getDefaultName());
    }

    public ArrayList<String> getFirstNames(){
        return new ArrayList<>();
    }
    public ArrayList<String> getSecondNames(){
        return new ArrayList<>();
    }


    public String getSelectedName(){
        // Combines both selections, so a first of "10" and a second of "20" give "10 - 20". A
        // second selection without a first falls back to the default name.
        if(getFirstSelectedName() != null && getSecondSelectedName() != null) {
            return getFirstSelectedName() + " - " + getSecondSelectedName();
        } else if(getFirstSelectedName() != null){
            return getFirstSelectedName();
        } else {
            return getDefaultName();
        }
    }
    public String getFirstValue(){
        return "";
    }
    public String getSecondValue(){
        return "";
    }

    public String getDefaultName(){
        return "";
    }

    public String getType(){
       return getType(criteriaData);
    }

    public String getName() {
        return getStringAtKey(criteriaData, "name");
    }

    public static String getType(JSONObject obj){
        return getStringAtKey(obj, "type");
    }

    public static String getStringAtKey(JSONObject data, String key){
        // Returns null instead of throwing when getString fails, for example on a missing key, so
        // callers such as getFirstSearchKey can yield null.
        try {
            return data.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<String> getNames(String key){
        ArrayList<String> names = new ArrayList<>();

        try {
            JSONArray array = new JSONObjectWrapper(criteriaData).getJSONArray(key);
            // An entry without "name" stops the loop, and the names read before it are kept.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                names.add(object.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return names;
    }
    public JSONArray getValues(String key){
        return new JSONObjectWrapper(criteriaData).getJSONArray(key);
    }

    public String getValueForSelected(String selectedName, String key){
        try {
            JSONArray values = getValues(key);
            for (int i = 0; i < values.length(); i++) {
                // The first entry whose name matches wins. A null selectedName never matches,
                // which gives the empty string.
                if (values.getJSONObject(i).getString("name").equals(selectedName)) {
                    return values.getJSONObject(i).getString("value");
                }
            }
        } catch (JSONException e) {
        }
        return "";
    }
    /**
     * The reverse of getValueForSelected: it matches on "value" and returns "name", or "" when
     * nothing matches or parsing fails.
     */
    public String getNameForSelected(String value, String key){
        try {
            JSONArray values = getValues(key);
            for (int i = 0; i < values.length(); i++) {
                if (values.getJSONObject(i).getString("value").equals(value)) {
                    return values.getJSONObject(i).getString("name");
                }
            }
        } catch (JSONException e) {
        }
        return "";
    }
}
