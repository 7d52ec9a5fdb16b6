/*
 * Converts a JSON array of criterion descriptions into SearchCriteria objects and converts them
 * back into a session map. parseCriteria builds each entry with create, which picks the class by
 * its "type" string, and then restore copies any saved selection for that criterion's name onto
 * it. toSession writes the reverse entries. It uses the keys that restore reads
 * (first_selected_name, second_selected_name, selected_options, selected_brands_and_models), so a
 * map it produces can be passed back to parseCriteria.
 */
package app.criteria;

import app.filter.BrandModelFilter;
import app.filter.FixedValueCriteria;
import app.filter.MultiSelectCriteria;
import app.filter.OptionFilter;
import app.filter.PostcodeDistanceFilter;
import app.filter.RangeCriteria;
import app.filter.SearchCriteria;
import app.filter.SelectCriteria;
import app.filter.SingleChoiceFilter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the config's search_criteria into the filter model, restoring the selections saved in a
 * session map (criterion name -> its saved entry), and builds that session map back from the
 * filters.
 */
public final class CriteriaParser {

    /**
     * Returns null only when criteriaJson is null; entries of unknown type or that are not
     * objects are skipped.
     */
    public static ArrayList parseCriteria(JSONArray criteriaJson, HashMap session) {
        if (criteriaJson == null) {
            return null;
        }
        // The list keeps the JSON order of the entries that were accepted.
        ArrayList criteria = new ArrayList();
        for (int i = 0; i < criteriaJson.length(); i++) {
            try {
                // getJSONObject throws JSONException for an entry that is not an object; any
                // JSONException thrown while building or restoring an entry drops only that entry,
                // and the loop goes on.
                SearchCriteria searchCriteria = create(criteriaJson.getJSONObject(i));
                if (searchCriteria != null) {
                    // The entry is restored before it is added, so the caller never sees a
                    // criterion without its saved selection.
                    restore(searchCriteria, session);
                    criteria.add(searchCriteria);
                }
            } catch (JSONException e) {
            }
        }
        return criteria;
    }

    private static SearchCriteria create(JSONObject json) {
        String type = SearchCriteria.getJsonString(json, "type");
        if (type == null) {
            return null;
        }
        // Type strings must match exactly and are case-sensitive; an unknown type gives null,
        // which parseCriteria skips.
        switch (type) {
            case "country":
                return new SingleChoiceFilter(json);
            case "brand_model":
                return new BrandModelFilter(json);
            case "range":
                return new RangeCriteria(json);
            case "single_value":
            // on_off falls through and builds the same SelectCriteria as single_value.
            case "on_off":
                return new SelectCriteria(json);
            case "multiple_values":
                MultiSelectCriteria multiSelect = new MultiSelectCriteria(json);
                multiSelect.optionsKey = "values";
                return multiSelect;
            case "zipcode":
                return new PostcodeDistanceFilter();
            case "feature":
                OptionFilter features = new OptionFilter(json);
                features.options = new ArrayList();
                // A missing "values" array leaves an empty option list; entries that are not
                // objects are skipped, so options can be shorter than values.
                JSONArray values = json.optJSONArray("values");
                for (int i = 0; values != null && i < values.length(); i++) {
                    JSONObject option = values.optJSONObject(i);
                    if (option != null) {
                        features.options.add(new FixedValueCriteria(option));
                    }
                }
                return features;
            default:
                return null;
        }
    }

    private static void restore(SearchCriteria criteria, HashMap session) {
        if (session == null) {
            return;
        }
        // Saved entries are keyed by criterion name; a criterion with no entry keeps whatever its
        // constructor set.
        HashMap saved = (HashMap) session.get(criteria.getName());
        if (saved == null) {
            return;
        }
        // These reads are casts; a saved value of another type throws ClassCastException, which
        // parseCriteria does not catch.
        String firstSelectedName = (String) saved.get("first_selected_name");
        String secondSelectedName = (String) saved.get("second_selected_name");
        ArrayList selectedOptions = (ArrayList) saved.get("selected_options");

        // The country takes the saved name without checking it against the names, and the
        // postcode its saved "postcode place, street, N km".
        if (criteria instanceof SingleChoiceFilter || criteria instanceof PostcodeDistanceFilter) {
            criteria.setSelectedName(firstSelectedName);
        } else if (criteria instanceof BrandModelFilter) {
            ((BrandModelFilter) criteria).selectedBrandsAndModels = (ArrayList) saved.get("selected_brands_and_models");
        } else if (criteria instanceof MultiSelectCriteria || criteria instanceof OptionFilter) {
            // Without a saved list the selections keep their constructed value; with one, a copy
            // is used, so the session map's list is not shared.
            if (selectedOptions != null) {
                criteria.selections = new ArrayList(selectedOptions);
            }
        } else {
            // indexOf > 0: the first name stands for no choice, and a name no longer offered is
            // dropped.
            if (criteria.getOptions().indexOf(firstSelectedName) > 0) {
                // For example, with options [Any, 5, 10], a saved "10" sits at index 2 and is
                // applied, while "Any" at 0 and an unknown "7" at -1 are not.
                criteria.setSelectedName(firstSelectedName);
            }
            // The second name is checked the same way against the names under "second_values"; no
            // class other than RangeCriteria ever gets it.
            if (criteria instanceof RangeCriteria && criteria.getOptionNames("second_values").indexOf(secondSelectedName) > 0) {
                criteria.secondSelectedName = secondSelectedName;
            }
        }
    }

    /**
     * Builds criterion name -> saved entry for each criterion that has a selection; with
     * withoutCountry the country criterion is left out. Null fields are omitted.
     */
    public static HashMap toSession(ArrayList criteriaList, Boolean withoutCountry) {
        // The result is never null: a null list gives an empty map.
        HashMap session = new HashMap();
        if (criteriaList == null) {
            return session;
        }
        for (Object item : criteriaList) {
            SearchCriteria criteria = (SearchCriteria) item;
            String type = criteria.getType();
            if ("country".equals(type) && withoutCountry) {
                continue;
            }
            String firstSelectedName = criteria.getSelectedName();
            // An empty name counts as no selection, the same as null.
            if (firstSelectedName != null && firstSelectedName.isEmpty()) {
                firstSelectedName = null;
            }
            String secondSelectedName = criteria.secondSelectedName;
            ArrayList brandsAndModels = criteria instanceof BrandModelFilter ? ((BrandModelFilter) criteria).selectedBrandsAndModels : null;
            if (brandsAndModels != null && brandsAndModels.isEmpty()) {
                brandsAndModels = null;
            }
            // A criterion with none of the three is left out entirely, so a later restore leaves
            // it at its defaults.
            if (firstSelectedName == null && secondSelectedName == null && brandsAndModels == null) {
                continue;
            }
            HashMap saved = new HashMap();
            if (type != null) {
                saved.put("type", type);
            }
            if (criteria.getSearchKey() != null) {
                saved.put("first_search_key", criteria.getSearchKey());
            }
            if (brandsAndModels != null) {
                // These are copies, so later edits to the filter do not reach the saved entry.
                saved.put("selected_brands_and_models", new ArrayList(brandsAndModels));
                saved.put("displayable_options", criteria.displayableOptions());
            } else if (criteria instanceof MultiSelectCriteria || criteria instanceof OptionFilter) {
                saved.put("first_selected_name", firstSelectedName);
                saved.put("selected_options", new ArrayList(criteria.selections));
            } else {
                if (firstSelectedName != null) {
                    saved.put("first_selected_name", firstSelectedName);
                }
                if (secondSelectedName != null) {
                    saved.put("second_selected_name", secondSelectedName);
                }
            }
            // Entries are keyed by getName(); when two criteria share a name, only the later one's
            // entry remains.
            session.put(criteria.getName(), saved);
        }
        return session;
    }
}
