/*
 * Builds SearchAgent objects from a JSON array using opt getters, so absent fields become empty
 * strings or 0 instead of throwing. notificationsCount comes from
 * total_changed_cars_since_last_viewed.
 */
package com.jaldero.lib.factories;

import com.jaldero.model.SearchAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchAgentFactory {

	public static ArrayList<SearchAgent> createSearchAgents(JSONArray results) {
		ArrayList<SearchAgent> searchAgents = new ArrayList<SearchAgent>();
		// Agents keep the array's order, one per element.
		for (int i = 0; i < results.length(); i++)
			searchAgents.add(createSearchAgent(
					results.optJSONObject(i)));

		return searchAgents;
	}

	public static SearchAgent createSearchAgent(JSONObject jsonObj) {
		SearchAgent newSearchAgent = new SearchAgent();
		newSearchAgent.token = jsonObj.optString("token");
		newSearchAgent.notificationsCount = jsonObj
				.optInt("total_changed_cars_since_last_viewed");
		newSearchAgent.type = jsonObj.optString("type");
		newSearchAgent.country = jsonObj.optString("country");

		return newSearchAgent;
	}
}
