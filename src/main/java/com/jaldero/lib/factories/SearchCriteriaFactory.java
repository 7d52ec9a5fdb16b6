/*
 * Creates typed search criteria from server JSON and restores the user's previously selected
 * values onto them. Each JSON object is dispatched on its type string to a concrete subclass.
 * Unknown types and entries that fail to parse are dropped, so the result may be shorter than the
 * input. Saved selections are looked up by criterion name and applied before each criterion is
 * added.
 */
package com.jaldero.lib.factories;

import com.jaldero.model.searchCriteria.BrandModelSearchCriteria;
import com.jaldero.model.searchCriteria.CountrySearchCriteria;
import com.jaldero.model.searchCriteria.OnOffSearchCriteria;
import com.jaldero.model.searchCriteria.RangeSearchCriteria;
import com.jaldero.model.searchCriteria.SearchCriteria;
import com.jaldero.model.searchCriteria.SingleValueSearchCriteria;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCriteriaFactory {

	/**
	 * selectedSearchCriterias maps a criterion name to a map holding "first_selected_name" and
	 * "second_selected_name", and it may be null. A null JSON array returns null rather than an
	 * empty list.
	 */
	public static ArrayList<SearchCriteria> createWithDataAndSelectedNames(
			JSONArray jsonSearchCriterias,
			HashMap<String, HashMap<String, String>> selectedSearchCriterias) {
		if (jsonSearchCriterias != null) {
			ArrayList<SearchCriteria> searchCriterias = new ArrayList<SearchCriteria>();
			for (int i = 0; i < jsonSearchCriterias.length(); i++) {
				try {
					SearchCriteria searchCriteria = searchCriteriaWithData(jsonSearchCriterias
							.getJSONObject(i));
					if (searchCriteria != null) {
						loadSavedNames(searchCriteria,
								selectedSearchCriterias);
						searchCriterias.add(searchCriteria);
					}
				} catch (JSONException e) {
				}
			}
			return searchCriterias;
		} else {
			return null;
		}
	}

	private static SearchCriteria searchCriteriaWithData(JSONObject jSCrit) {

		String searchCriteriaType = SearchCriteria.getType(jSCrit);
		SearchCriteria criteria;

		if (searchCriteriaType.equals("single_value")) {
			criteria = new SingleValueSearchCriteria(jSCrit);
		} else if (searchCriteriaType.equals("brand_model")) {
			criteria = new BrandModelSearchCriteria(jSCrit);
		} else if (searchCriteriaType.equals("range")) {
			criteria = new RangeSearchCriteria(jSCrit);
		} else if (searchCriteriaType.equals("country")) {
			criteria = new CountrySearchCriteria(jSCrit);
		} else if (searchCriteriaType.equals("on_off")) {
			criteria = new OnOffSearchCriteria(jSCrit);
		} else {
			criteria = null; // type does not exist
		}

		return criteria;
	}

	private static void loadSavedNames(SearchCriteria criteria,
			HashMap<String, HashMap<String, String>> selectedSearchCriterias) {
		if (selectedSearchCriterias == null) {
			return;
		}
		
		HashMap<String, String> savedValues = selectedSearchCriterias
				.get(criteria.getName());
		if(savedValues ==null){
			return;
		}
		
		
		String firstSelectedName = savedValues.get("first_selected_name");
		String secondSelectedName = savedValues.get("second_selected_name");

		// On/off and country criteria take the saved first name as it is, without checking it
		// against their name lists.
		if (criteria instanceof OnOffSearchCriteria || criteria instanceof CountrySearchCriteria) {
			criteria.setFirstSelectedName(firstSelectedName);
		} else {
			// Other types restore a name only if it sits at index 1 or later in their name list. A
			// name at index 0, or one not in the list (index -1), is ignored, and the criterion
			// keeps its default.
			if (criteria.getFirstNames().indexOf(firstSelectedName) > 0) {
				criteria.setFirstSelectedName(firstSelectedName);
			}

			if (criteria.getSecondNames().indexOf(secondSelectedName) > 0) {
				criteria.setSecondSelectedName(secondSelectedName);
			}
		}
	}
}
