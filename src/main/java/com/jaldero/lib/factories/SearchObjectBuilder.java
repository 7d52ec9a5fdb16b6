/*
 * Collects the first and second search key/value pairs of each criterion into a new SearchObject,
 * skipping country criteria entirely. A null list gives an empty SearchObject.
 */
package com.jaldero.lib.factories;

import com.jaldero.model.SearchObject;
import com.jaldero.model.searchCriteria.CountrySearchCriteria;
import com.jaldero.model.searchCriteria.SearchCriteria;

import java.util.ArrayList;

public class SearchObjectBuilder {

	public static SearchObject createSearchObject(ArrayList<SearchCriteria> criteriasList) {
	
		SearchObject searchObject = new SearchObject();
		
		if(criteriasList==null){
			return searchObject;
		}
		
		for(int i = 0; i < criteriasList.size(); i++) {
			SearchCriteria criteria = criteriasList.get(i);
			if(!(criteria instanceof CountrySearchCriteria)) {
				searchObject.setParamIfPresent(criteria.getFirstSearchKey(),criteria.getFirstValue(), true);
				searchObject.setParamIfPresent(criteria.getSecondSearchKey(),criteria.getSecondValue(), true);
			}
		}
		return searchObject;
	}
}
