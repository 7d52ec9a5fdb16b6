/*
 * Wraps a session map whose values are option maps, each tagged by a "type" entry. getDisplayName
 * builds a title from a brand_model option, or from a default string resource, caches it in
 * displayNameCache, then joins the selected country names after a "-". The "search_agent_config"
 * entry holds string settings read and written through getAgentConfigValue and
 * setAgentConfigValue, and the email or push token stored there selects the AuthToken looked up
 * through TokenRepository. getSearchObject rebuilds a SearchQuery from the nested "search_object"
 * map.
 */
package search;

import android.content.Context;

import strings.TextJoiner;

import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.R;

import text.Transliterator;

import app.searchagent.TokenRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class SearchSession {
    public ArrayList history;
    public String displayNameCache;
    public CharSequence label;
    public HashMap session;

    /**
     * The first pass runs only while the cache is null; the country pass runs on every call.
     */
    public String getDisplayName(){
        String name = this.displayNameCache;
        String brm_list = "";
        Iterator<String> keys;
        if(name == null)
        {
            keys = this.session.keySet().iterator();

            HashMap option;
            while(true)
            {
                if(!keys.hasNext())
                {
                    if(this.displayNameCache == null){
                        Context ctx = AppDelegate.context;
                        this.displayNameCache = ctx.getString(R.string.search_session_display_name_default);
                    }
                    name = this.displayNameCache;
                    break;
                }

                String key = (String)keys.next();
                option = (HashMap)this.session.get(key);
                // A key mapped to null ends the scan with an empty name, and the default string is
                // then not filled in.
                if(option == null)
                {
                    name = "";
                    break;
                }

                // Each brand_model option overwrites the cache, so with several the last in
                // iteration order wins; e.g. first "X" and second "Y" give "X Y", and first "X"
                // alone gives "X " with a trailing space.
                if(Objects.equals(option.get("type"), "brand_model"))
                {
                    Object o = option.get("first_selected_name");
                    String modelName = o != null ? o+ " " : "";
                    o = option.get("second_selected_name");
                    modelName +=  o != null ? o : "";
                    this.displayNameCache = modelName;

                    Object displayableOptions = option.get("displayable_options");
                    // Only a string displayable_options is used, and it then replaces the name
                    // built from the selected names.
                    if(!(displayableOptions instanceof String)) displayableOptions = null;
                    if(displayableOptions != null){
                        this.displayNameCache = Transliterator.format(Transliterator.parse((String)displayableOptions));
                    }
                }
            }
        }

        keys = this.session.keySet().iterator();

        // Selected countries are appended after the name, unless an option is missing.
        String result = "";
        while(keys.hasNext()){
            String key = keys.next();
            HashMap option = (HashMap)this.session.get(key);
            if(option != null){
                String o = option.get("type") instanceof String ? (String)option.get("type") : null;
                Object o2 = option.get("first_selected_name");
                String selectedString = o2 instanceof String ? (String)o2 : null;
                if(Objects.equals(o, "country")){
                    // Only options typed "country" contribute, each adding its first selected name
                    // through TextJoiner.append.
                    result = TextJoiner.append(result, selectedString);
                }
            }else{
                return TextJoiner.join(name, "-", brm_list);
            }
        }
        brm_list = result;
        return TextJoiner.join(name, "-", brm_list);
    }

    /**
     * Returns null when the config entry is missing or the stored value is not a String.
     */
    public String getAgentConfigValue(String key){
        HashMap config = (HashMap)this.session.get("search_agent_config");
        String value = null;
        if(config != null){
            value = config.get(key) instanceof String ? (String)config.get(key) : null;
        }
        return value;
    }

    /**
     * Takes the value first and the key second; a null value or the literal "null" removes the key
     * instead of storing it.
     */
    public void setAgentConfigValue(String value, String key){
        if(value == null || value.equals("null")){
            HashMap config = (HashMap)this.session.get("search_agent_config");
            if(config != null){
                config.remove(key);
            }
        }else{
            // Reuses the existing config map, so keys set earlier are kept.
            HashMap map = (HashMap)this.session.get("search_agent_config");
            if(map == null){
                map = new HashMap();
            }
            // Because of this entry, getAgentConfigValue("type") afterwards returns
            // "search_agent_config".
            map.put("type", "search_agent_config");
            String str = value.toString();
            map.put(key, str);
            this.session.put("search_agent_config", map);
        }
    }

    /**
     * Returns null unless the inner entry is a HashMap; the query takes that inner map as its
     * params, so the two defaults are written back into the session's map, and changed is true
     * when it was non-empty.
     */
    public SearchQuery getSearchObject(){
        Object o = this.session.get("search_object") != null ? ((HashMap)this.session.get("search_object")).get("search_object") : null;
        if(o instanceof HashMap && o != null){
            SearchQuery query = new SearchQuery();
            query.setParameters((HashMap)o);
            return query;
        }else{
            return null;
        }
    }

    /**
     * The email token takes precedence over the push token; the result is null when neither is
     * set.
     */
    public AuthToken getAuthToken(){
        AuthToken token = null;
        if(this.getAgentConfigValue("email_token") != null){
            token = TokenRepository.findByToken(this.getAgentConfigValue("email_token"));
        }else if(this.hasPushToken()){
            token = TokenRepository.findByToken(this.getAgentConfigValue("push_token"));
        }
        return token;
    }

    /**
     * Also true when only a push token is set, so it reports whether either token is present.
     */
    public Boolean hasEmailToken(){
        return this.getAgentConfigValue("email_token") != null || this.hasPushToken();
    }

    public boolean hasPushToken(){
        return this.getAgentConfigValue("push_token") != null;
    }
}
