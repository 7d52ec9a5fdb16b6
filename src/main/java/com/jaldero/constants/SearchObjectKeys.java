/*
 * Holds the parameter names for search requests: location, device, paging, page size and sort
 * order.
 */
package com.jaldero.constants;

public class SearchObjectKeys {
    public static final String SEARCH_LATITUDE = "latitude";
    public static final String SEARCH_LONGITUDE = "longitude";
    public static final String DEVICE_NAME = "Device";
    public static final String SEARCH_PAGE = "page";
    public static final String SEARCH_CARS_PER_PAGE = "cars_per_page";
    public static final String SORT_KEY = "s[order_by]";
}
