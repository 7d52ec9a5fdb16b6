/*
 * Builds the query parameters for a paged car search, always seeding cars_per_page (14) and
 * Device=Android and adding the page only when the map is read through getParams. A raw
 * paramsString can be used instead, with paging appended to it. carsCount and sortCriteria are
 * static, so every instance shares them, and creating an instance or calling setParams clears the
 * sort criteria.
 */
package com.jaldero.model;

import java.util.HashMap;

public class SearchObject {
    public static String carsCount = "";
    private HashMap<String, String> params = new HashMap<String, String>();
    private String paramsString = null;

    private int pageNumber = 1;
    private static String sortCriteria = "";
    /**
     * Becomes true once any parameter flagged as supporting search agents is set, and is never set
     * back to false here.
     */
    public Boolean supportsSearchAgent = false;

    public SearchObject () {
        addCarsPerPage();
        addDeviceName();
        sortCriteria = "";
    }

    public HashMap<String, String> getParams () {
        addPageNumber();
        return params;
    }

    public void setParams (HashMap<String, String> params) {
        // The given map is used directly and the defaults are written into it.
        this.params = params;
        addCarsPerPage();
        addDeviceName();
        sortCriteria = "";
    }

    public void setLatitude(float latitude) {
        setParamIfPresent("latitude", "" + latitude, false);
    }

    public void setLongitude(float longitude) {
        setParamIfPresent("longitude", "" + longitude, false);
    }

    public void setParamIfPresent(String key, String value, Boolean supportsSearchAgent) {
        if (value != null && key != null) {
            // An empty value removes the key, so passing "" clears a filter; a null key or value
            // changes nothing.
            if (value.length() > 0) {
                if (supportsSearchAgent) {
                    this.supportsSearchAgent = true;
                }

                params.put(key, value);
            } else {
                params.remove(key);
            }
        }
    }

    public void setParamsString(String paramsString) {
        this.paramsString = paramsString;
    }

    public String getParamsString () {
        if (this.paramsString != null) {
            // E.g. "s[brand]=X" on page 2 becomes "s[brand]=X&cars_per_page=14&page=2"; with no
            // string set, null is returned.
            String fullParamsString = this.paramsString + "&cars_per_page=" + this.carsPerPage();

            fullParamsString = fullParamsString + "&page=" + this.pageNumber;
            return fullParamsString;
        }
        return this.paramsString;
    }

    public void resetPagination() {
        pageNumber = 1;
        params.remove("page");
    }

    public void nextPage () {
        pageNumber++;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    private void addPageNumber () {
        // Page 1 is left out; after two nextPage calls pageNumber is 3 and "page" is set to "3".
        if (this.pageNumber > 1) {
            this.setParamIfPresent("page", "" + this.pageNumber, false);
        }
    }

    private void addCarsPerPage () {
        this.setParamIfPresent("cars_per_page", "" + this.carsPerPage(), false);
    }

    private void addDeviceName () {
        this.setParamIfPresent("Device", "Android", false);
    }

    public void setSort(String sort) {
        this.setParamIfPresent("s[order_by]", sort, false);

        sortCriteria = sort;
        this.resetPage();
    }

    public static String getSortCriteria () {
        return sortCriteria;
    }

    private void resetPage () {
        pageNumber = 1;
        if (params != null) {
            params.remove("page");
        }
        params.remove("page");
    }

    public String getBrand() {
        // Reading through getParams also writes the current page into params.
        return getParams().get("s[brand]");
    }

    public String getModel() {
        return getParams().get("s[model_name]");
    }

    public String getRegion() {
        return getParams().get("s[region]");
    }

    public Boolean hasBrand() {
        return getBrand() != null && !getBrand().isEmpty();
    }

    public Boolean hasModel() {
        return getModel() != null && !getModel().isEmpty();
    }

    public Boolean hasRegion() {
        return getRegion() != null && !getRegion().isEmpty();
    }

    public int carsPerPage() {
        return 14;
    }
}
