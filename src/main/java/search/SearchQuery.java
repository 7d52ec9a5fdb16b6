/*
 * Collects a search's request parameters in a HashMap, with the defaults cars_per_page=10 and
 * Device=Android written by both the constructor and setParameters. putParam stores non-empty
 * values and removes keys given an empty value, marking the query changed only when forced, while
 * setParameters marks it changed whenever the new map is non-empty. getParams adds a page entry
 * once pageNumber exceeds 1. The static lastQuery and carsCount are shared by all instances.
 */
package search;

import java.util.HashMap;

public final class SearchQuery {
    public static String lastQuery;
    /** The cars count text of the last search, shown as the results screen's title. */
    public static String carsCount = "";
    public Boolean changed;
    public int pageNumber;
    public HashMap params;
    public String url;

    static {
        lastQuery = "";
    }

    public SearchQuery() {
        this.params = new HashMap();
        this.url = null;
        this.pageNumber = 1;
        this.changed = false;
        this.putParam("cars_per_page", "10", false);
        this.putParam("Device", "Android", false);
    }

    public String getBrand(){
        return (String) getParams().get("s[brand]");
    }

    public String getModel(){
        return (String) getParams().get("s[model_name]");
    }

    /**
     * Writes into params as it reads: pageNumber 3 stores "page"="3", and a later return to page 1
     * leaves that stored entry in place.
     */
    public HashMap getParams(){
        if (this.pageNumber > 1) {
            this.putParam("page", "" + this.pageNumber, false);
        }
        return this.params;
    }

    public String getRegion(){
        return (String) getParams().get("s[region]");
    }

    public String getUrl() {
        if (this.url != null) {
            // Builds the request url from the stored url on each call, leaving the stored url as is.
            return this.url + "&cars_per_page=10" + "&page=" + pageNumber;
        }
        return url;
    }

    /**
     * A null key or value changes nothing, an empty value removes the key, and force can only set
     * changed to true, never reset it.
     */
    public void putParam(String key, String value, Boolean force){
        if(value != null && key != null && value.length() > 0) {
            if (force) {
                this.changed = true;
            }
            this.params.put(key, value);
        }else if(value != null && key != null){
            this.params.remove(key);
        }
    }

    /**
     * Adopts the caller's map itself, so the two defaults are written into that same map; a null
     * map leaves everything unchanged.
     */
    public void setParameters(HashMap params){
        if(params == null) return;
        if(params.values().size() > 0){
            this.changed = true;
        }
        this.params = params;
        this.putParam("cars_per_page", "10", false);
        this.putParam("Device", "Android", false);
    }
}
