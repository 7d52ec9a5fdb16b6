/*
 * Tracks a selection of several brands, each with several models, against a JSON catalogue. The
 * catalogue's "values" array holds one object per brand, mapping the brand to an array of
 * single-key objects, and each of those maps a model key to its model value. updateSelection
 * commits the current brand (selectedName) and the matching entries of selections into
 * selectedBrandsAndModels. That list then drives the dialog summary in displayableOptions, the
 * checkbox states FilterAdapter reads through indexOfBrand, and the request parameters from
 * buildSelectionMap, which resolves each stored model key back to its catalogue value.
 */
package app.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BrandModelFilter extends SearchCriteria {
    /**
     * Extra model count added to the "+N" suffix of displayableOptions; reset to 0 and recomputed
     * on each call that has a selection list.
     */
    public Integer selectedCount;
    /**
     * Selected brands in the order they were first added; each element is a HashMap from brand
     * name to an ArrayList of chosen model keys, and each map built by updateSelection holds one
     * entry. Null until updateSelection first runs; indexOfBrand returns 0 for null, while
     * buildSelectionMap returns null.
     */
    public ArrayList selectedBrandsAndModels;

    public BrandModelFilter(JSONObject filterData) {
        super(filterData);
    }

    /**
     * @return A string that summarizes the selected options to be displayed on the dialog
     */
    @Override
    public final String displayableOptions() {
        ArrayList selectedBrandsAndModels = this.selectedBrandsAndModels;
        String summary = "";
        ArrayList displayableValues;
        // With no selection list the summary stays empty and selectedCount keeps its previous
        // value.
        if (selectedBrandsAndModels == null) {
            displayableValues = new ArrayList();
        } else {
            displayableValues = new ArrayList();
            // Reset before accumulating so repeated calls don't keep adding to the previous total.
            this.selectedCount = 0;
            Iterator it = selectedBrandsAndModels.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "selectedBrandsAndModels.iterator()");
            while (it.hasNext()) {
                HashMap brandModel = (HashMap) it.next();
                String entry = "";
                // Maps from updateSelection hold a single brand key; several keys would be
                // concatenated with no separator.
                for (String brand : (Set<String>) brandModel.keySet()) {
                    ArrayList models = (ArrayList) brandModel.get(brand);
                    if (models != null) {
                        // CollectionsKt.first throws on an empty list; updateSelection stores a
                        // model list only when it is non-empty.
                        String firstModel = (String) CollectionsKt.first(models);
                        int otherModels = models.size() - 1;
                        // With more than two brands each entry shows only the brand and first
                        // model, and the other models are counted into selectedCount for the
                        // trailing "+N". Example: Audi[A4,A6], BMW[X1], Fiat[Panda,500,Uno] give
                        // entries "Audi A4", "BMW X1", "Fiat Panda" and selectedCount 1+0+2 = 3.
                        if (selectedBrandsAndModels.size() > 2) {
                            entry = entry + brand + " " + firstModel;
                            Integer num = this.selectedCount;
                            this.selectedCount = (num != null ? num.intValue() : 0) + otherModels;
                            continue;
                        }
                        // With one or two brands the extra models are shown inline, e.g.
                        // Audi[A4,A6] becomes "Audi A4 +1".
                        String text = otherModels > 0 ? brand + " " + firstModel + " +" + otherModels : brand + " " + firstModel;
                        entry = entry + text;
                    }
                }
                displayableValues.add(entry);
            }
        }
        // At most the first two entries are written out.
        List shownValues = displayableValues.subList(0, displayableValues.size() <= 2 ? displayableValues.size() : 2);
        Intrinsics.checkNotNullExpressionValue(shownValues, "displayableValues.subLis\u2026e displayableValues.size)");
        int size = displayableValues.size();
        int shownSize = shownValues.size();
        // Each value is prefixed with ", ", so a non-empty summary starts with a comma and space,
        // e.g. ", Audi A4 +1, BMW X1".
        for (String value : (List<String>) shownValues) {
            summary = summary + ", " + value;
        }
        // Hidden entries plus the extra model count make the suffix: in the three-brand example, 3
        // - 2 + 3 = 4 gives ", Audi A4, BMW X1, +4".
        if (size > shownSize) {
            Integer num = this.selectedCount;
            summary = summary + ", +" + (size - shownSize + (num != null ? num.intValue() : 0));
        }
        return summary;
    }

    @Override
    public final ArrayList getOptions() {
        // Collects every key of every object in the "values" array, which are the brand names, in
        // array order. A JSONException stops the scan, and the names gathered so far are returned.
        ArrayList brandNames = new ArrayList();
        try {
            JSONArray values = getJsonArray("values");
            for (int i = 0; i < values.length(); i++) {
                JSONObject wrapper = values.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(wrapper, "values.getJSONObject(i)");
                ArrayList allKeys = new ArrayList();
                Iterator<String> keys = wrapper.keys();
                while (keys.hasNext()) {
                    allKeys.add(keys.next());
                }
                brandNames.addAll(allKeys);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return brandNames;
    }

    @Override
    public final String getSearchKey() {
        // The first of two request keys; getSecondSearchKey supplies the model key.
        return SearchCriteria.getJsonString(this.json, "brand_search_key");
    }

    @Override
    public final String getSelectedValue() {
        String str = this.selectedName;
        // Returns "" for a null or blank name and for the option at index 0. A name missing from
        // getOptions (indexOf -1) is still returned. getOptions re-reads the JSON on each call.
        if (str != null && !Intrinsics.areEqual(str, "") && getOptions().indexOf(this.selectedName) != 0) {
            return this.selectedName;
        }
        return "";
    }

    @Override
    public final String getSecondSearchKey() {
        return SearchCriteria.getJsonString(this.json, "model_name_search_key");
    }

    @Override
    public final String getSecondSelectedValue() {
        // Resolves secondSelectedName, a model key of the brand in selectedName, to its value by
        // walking values, then the brand's array, then the model object. Returns "" when the brand
        // is absent, its value isn't an array, the model key isn't found, or a JSONException
        // occurs.
        try {
            JSONArray values = getJsonArray("values");
            for (int i = 0; i < values.length(); i++) {
                JSONObject brandData = values.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(brandData, "brandData");
                ArrayList allKeys = new ArrayList();
                Iterator<String> keys = brandData.keys();
                while (keys.hasNext()) {
                    allKeys.add(keys.next());
                }
                // Only the first key the element's iterator yields is compared, so each brand
                // object is expected to hold a single key.
                Object obj = allKeys.get(0);
                Intrinsics.checkNotNullExpressionValue(obj, "wrapper.allKeys[0]");
                String key = (String) obj;
                if (key.equals(this.selectedName)) {
                    JSONArray brandKeysJSon = null;
                    try {
                        // A brand whose value isn't an array is logged and treated as having no
                        // models.
                        brandKeysJSon = brandData.getJSONArray(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (brandKeysJSon == null) {
                        return "";
                    }
                    int length = brandKeysJSon.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONObject modelNameData = brandKeysJSon.getJSONObject(i2);
                        // Model objects are likewise single-key; the key is matched exactly
                        // against secondSelectedName, and its string value is returned.
                        String modelNameKey = modelNameData.keys().next().toString();
                        if (Intrinsics.areEqual(modelNameKey, this.secondSelectedName)) {
                            String string = modelNameData.getString(modelNameKey);
                            Intrinsics.checkNotNullExpressionValue(string, "modelNameData.getString(modelNameKey)");
                            return string;
                        }
                    }
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return "";
    }

    /**
     * Produces one line per selected brand: the brand, a space, then its model keys joined by ",
     * ". For example, {Audi:[a4,a6]} gives "Audi a4, a6", and a null model list renders as "Audi
     * null". Returns an empty list when nothing is selected.
     */
    public final ArrayList getSelectionSummary() {
        ArrayList<String> brands = new ArrayList<>();
        if (this.selectedBrandsAndModels == null) {
            return brands;
        }
        Iterator it = this.selectedBrandsAndModels.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "selectedBrandsAndModels.iterator()");
        while (it.hasNext()) {
            HashMap brandModel = (HashMap) it.next();
            String str = "";
            for (String modelName : (Set<String>) brandModel.keySet()) {
                ArrayList brandModelList = (ArrayList) brandModel.get(modelName);
                str = str + modelName + " " + (brandModelList != null ? CollectionsKt.joinToString(brandModelList, ", ", "", "", -1, "...", null) : null);
            }
            brands.add(str);
        }
        return brands;
    }

    /**
     * Lists the model keys of the brand in selectedName, in catalogue order, by taking every key
     * of each object in that brand's array. Empty when the brand isn't found; on a JSONException
     * the keys gathered so far are returned.
     */
    public final ArrayList getModelNames() {
        ArrayList matchingModels = new ArrayList();
        try {
            JSONArray valuesJSON = getJsonArray("values");
            for (int i = 0; i < valuesJSON.length(); i++) {
                JSONObject brandData = valuesJSON.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(brandData, "brandData");
                ArrayList allKeys = new ArrayList();
                Iterator<String> keys = brandData.keys();
                while (keys.hasNext()) {
                    allKeys.add(keys.next());
                }
                Object obj = allKeys.get(0);
                Intrinsics.checkNotNullExpressionValue(obj, "wrapper.allKeys[0]");
                String key = (String) obj;
                if (key.equals(this.selectedName)) {
                    JSONArray brandKeysJSon = null;
                    try {
                        brandKeysJSon = brandData.getJSONArray(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (brandKeysJSon == null) {
                        return matchingModels;
                    }
                    for (int i2 = 0; i2 < brandKeysJSon.length(); i2++) {
                        JSONObject modelObject = brandKeysJSon.getJSONObject(i2);
                        Intrinsics.checkNotNullExpressionValue(modelObject, "modelObject");
                        ArrayList allKeys2 = new ArrayList();
                        Iterator<String> keys2 = modelObject.keys();
                        while (keys2.hasNext()) {
                            allKeys2.add(keys2.next());
                        }
                        matchingModels.addAll(allKeys2);
                    }
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return matchingModels;
    }

    /**
     * Returns the position of the first selected map that has brand as a key, or -1 if none. A
     * null selection list returns 0, not -1, so "absent" is only reliable once the list exists, as
     * updateSelection ensures.
     */
    public final int indexOfBrand(String brand) {
        ArrayList arrayList = this.selectedBrandsAndModels;
        int i = 0;
        if (arrayList == null) {
            return 0;
        }
        Intrinsics.checkNotNull(arrayList);
        int size = arrayList.size();
        while (i < size) {
            ArrayList selected = this.selectedBrandsAndModels;
            Intrinsics.checkNotNull(selected);
            if (((HashMap) selected.get(i)).keySet().contains(brand)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Builds the request payload {"s[brands_models]": [{"brand": b, "model_name": [values]},
     * ...]}, one element per selected brand in selection order. Each stored model key is mapped
     * back to its catalogue value; keys that can't be resolved are dropped, and "model_name" is
     * omitted when none resolve. Returns null when the selection list is null or empty.
     */
    public final HashMap buildSelectionMap() {
        if (this.selectedBrandsAndModels == null) {
            return null;
        }
        ArrayList val = new ArrayList();
        Iterable selectedBrandsAndModels = this.selectedBrandsAndModels;
        Intrinsics.checkNotNull(selectedBrandsAndModels);
        for (HashMap dict : (Iterable<HashMap>) selectedBrandsAndModels) {
            HashMap hashMap = new HashMap();
            Set keySet = dict.keySet();
            Intrinsics.checkNotNullExpressionValue(keySet, "dict.keys");
            // Only the first key of each map is used as the brand.
            Object firstKey = CollectionsKt.elementAt((Iterable) keySet, 0);
            Intrinsics.checkNotNullExpressionValue(firstKey, "dict.keys.elementAt(0)");
            String s = (String) firstKey;
            Iterable selectedBrandsModels = (ArrayList) dict.get(s);
            ArrayList arrayList = new ArrayList();
            if (selectedBrandsModels != null) {
                Iterator it = selectedBrandsModels.iterator();
                while (it.hasNext()) {
                    String selectedBrandModel = (String) it.next();
                    Intrinsics.checkNotNullParameter(selectedBrandModel, "model");
                    String modelName;
                    // Labelled block: break lookup leaves with modelName set to the found value,
                    // and every other exit falls through to modelName = null.
                    lookup: {
                        try {
                            // The catalogue is re-read for each model key, and the search matches
                            // the stored brand s rather than selectedName, so every selected brand
                            // resolves, not just the current one.
                            JSONArray valuesJSON = getJsonArray("values");
                            for (int i = 0; i < valuesJSON.length(); i++) {
                                JSONObject brandData = valuesJSON.getJSONObject(i);
                                Intrinsics.checkNotNullExpressionValue(brandData, "brandData");
                                ArrayList allKeys = new ArrayList();
                                Iterator<String> keys = brandData.keys();
                                while (keys.hasNext()) {
                                    allKeys.add(keys.next());
                                }
                                Object obj = allKeys.get(0);
                                Intrinsics.checkNotNullExpressionValue(obj, "wrapper.allKeys[0]");
                                String key = (String) obj;
                                if (key.equals(s)) {
                                    JSONArray brandKeysJSon = null;
                                    try {
                                        brandKeysJSon = brandData.getJSONArray(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (brandKeysJSon == null) {
                                        // Ends the brand scan, so modelName becomes null and this
                                        // model is skipped.
                                        break;
                                    }
                                    int length2 = brandKeysJSon.length();
                                    for (int i2 = 0; i2 < length2; i2++) {
                                        JSONObject modelNameData = brandKeysJSon.getJSONObject(i2);
                                        String modelNameKey = modelNameData.keys().next().toString();
                                        if (Intrinsics.areEqual(modelNameKey, selectedBrandModel)) {
                                            modelName = modelNameData.getString(modelNameKey);
                                            break lookup;
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        modelName = null;
                    }
                    if (modelName != null) {
                        arrayList.add(modelName);
                    }
                }
            }
            // Example: selection [{Audi:[a4]}] with catalogue [{Audi:[{a4:"A4"}]}] adds {brand:
            // "Audi", model_name: ["A4"]}.
            hashMap.put("brand", s);
            if (!arrayList.isEmpty()) {
                hashMap.put("model_name", arrayList);
            }
            val.add(hashMap);
        }
        HashMap hashMapOf = MapsKt.hashMapOf(new Pair("s[brands_models]", val));
        // val gets one element per selected brand, so it is empty only when the selection list is.
        if (!val.isEmpty()) {
            return hashMapOf;
        }
        return null;
    }

    /**
     * Commits the brand in selectedName with the models from getMatchingModels. A new brand is
     * appended, an already selected brand has its entry replaced, and a selected brand with no
     * matching models has its entry removed. A new brand with no matches instead clears
     * selectedName and secondSelectedName. When updateSecondName is true, selections and
     * selectedName are cleared afterwards.
     */
    public final void updateSelection(boolean updateSecondName) {
        // Creating the list first makes indexOfBrand return -1, not 0, for a brand that isn't
        // selected.
        if (this.selectedBrandsAndModels == null) {
            this.selectedBrandsAndModels = new ArrayList();
        }
        // Without a current brand nothing is committed, though the list has now been created.
        if (this.selectedName == null) {
            return;
        }
        HashMap selectedBrandAndModelPair = new HashMap();
        String str = this.selectedName;
        Intrinsics.checkNotNullExpressionValue(str, "_firstSelectedName");
        selectedBrandAndModelPair.put(str, getMatchingModels());
        String str2 = this.selectedName;
        Intrinsics.checkNotNullExpressionValue(str2, "_firstSelectedName");
        int indexOfBrand = indexOfBrand(str2);
        ArrayList arrayList = (ArrayList) selectedBrandAndModelPair.get(this.selectedName);
        // Example: brand Audi with selections [A4] and no existing entry appends {Audi:[A4]};
        // committing Audi again with no matches removes that entry.
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            if (indexOfBrand == -1) {
                ArrayList arrayList2 = this.selectedBrandsAndModels;
                Intrinsics.checkNotNull(arrayList2);
                arrayList2.add(selectedBrandAndModelPair);
            } else {
                ArrayList arrayList3 = this.selectedBrandsAndModels;
                Intrinsics.checkNotNull(arrayList3);
                arrayList3.set(indexOfBrand, selectedBrandAndModelPair);
            }
        } else if (indexOfBrand == -1) {
            this.selectedName = null;
            this.secondSelectedName = null;
        } else {
            ArrayList arrayList4 = this.selectedBrandsAndModels;
            Intrinsics.checkNotNull(arrayList4);
            arrayList4.remove(indexOfBrand);
        }
        if (updateSecondName) {
            this.selections = null;
            this.selectedName = null;
        }
    }

    /**
     * Keeps the entries of selections that equal, ignoring case, a model key of the current brand,
     * storing the selection's own spelling. Output follows catalogue order, and a selection
     * repeated in the list is added once per occurrence. Example: models [a4, a6] and selections
     * ["A6", "x"] give ["A6"]. A null selections list gives an empty list.
     */
    public final ArrayList getMatchingModels() {
        ArrayList clonedList = new ArrayList();
        ArrayList modelNameArray = getModelNames();
        ArrayList list = this.selections;
        if (list == null) {
            return clonedList;
        }
        for (String modelName : (ArrayList<String>) modelNameArray) {
            for (String selection : (ArrayList<String>) list) {
                if (StringsKt.equals(modelName, selection, true)) {
                    clonedList.add(selection);
                }
            }
        }
        return clonedList;
    }
}
