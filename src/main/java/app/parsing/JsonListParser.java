/*
 * Maps each element of a JSON array to an AuthToken, keeping array order, and returns them in a
 * raw ArrayList. An empty array gives an empty list.
 */
package app.parsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import search.AuthToken;

/**
 * Reads the search agents the server lists: each one's subscription token and type, its country
 * and how many of its cars changed since it was last viewed.
 */
public final class JsonListParser {
    public static ArrayList parseList(JSONArray array) throws JSONException {
        ArrayList agents = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            // This throws JSONException if an element is not an object, which ends the whole parse
            // and returns no partial list.
            JSONObject json = array.getJSONObject(i);
            AuthToken agent = new AuthToken();
            agent.token = json.optString("token");
            agent.type = json.optString("type");
            // The country goes into value and the changed-car count goes into expiresIn. A missing
            // key gives an empty string here, or 0 from optInt below.
            agent.value = json.optString("country");
            agent.expiresIn = json.optInt("total_changed_cars_since_last_viewed");
            agents.add(agent);
        }
        return agents;
    }
}
