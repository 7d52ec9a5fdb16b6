/*
 * Builds the title and the web and app deep-link URIs for a car search, from a SearchObject's
 * brand, model and region plus the current country and locale. Both URIs share the same path
 * segments and query parameters and differ only in scheme and prefix.
 */
package com.jaldero.lib;

import android.net.Uri;

import com.jaldero.jaldero.R;
import com.jaldero.model.SearchObject;

import java.util.HashMap;

public class GoogleApiClientUriBuilder {

    private SearchObject searchObject;

    public GoogleApiClientUriBuilder(SearchObject searchObject){
        this.searchObject = searchObject;
    }

    public String searchResultsTitle(){
        String title = AppDelegate.context.getString(R.string.search_results_api_client_no_brand_title);
        // Title choice: brand with model uses the brand-model format with the two joined by a
        // space; brand with region uses the brand-region format; brand alone reuses the
        // brand-model format with just the brand; region alone uses the region format; nothing set
        // gives the no-brand title.
        if(searchObject.hasBrand()){
            String searchBrand = searchObject.getBrand();
            if(searchObject.hasModel()){
                searchBrand = searchBrand + " " + searchObject.getModel();
                title = String.format(AppDelegate.context.getString(R.string.search_results_api_client_title_brand_model), searchBrand);
            }
            else {
                if(searchObject.hasRegion()){
                    title = String.format(AppDelegate.context.getString(R.string.search_results_api_client_title_brand_region), searchObject.getBrand(), searchObject.getRegion());
                }
                else {
                    title = String.format(AppDelegate.context.getString(R.string.search_results_api_client_title_brand_model), searchBrand);
                }
            }
        }
        else if(searchObject.hasRegion()){
            title = String.format(AppDelegate.context.getString(R.string.search_results_api_client_title_region), searchObject.getRegion());
        }

        // The count comes from static SearchObject state, not from this builder's object, and is
        // appended after a dash when it is not empty.
        String carsCount = SearchObject.carsCount;
        if(carsCount != null && !carsCount.isEmpty()){
            title = title + " - " + carsCount;
        }

        return  title;
    }

    public Uri buildSearchResultsWebUriWithSearchObject(){
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("http")
                .authority("www.jaldero." + CountryManager.getCountry())
                .appendPath(LocaleManager.getLocale())
                .appendPath(usedCarsUriFragment());

        appendSearchResultsParams(uriBuilder);

        return uriBuilder.build();
    }

    public Uri buildSearchResultsAppUriWithSearchObject(){
        String path = "android-app://com.jaldero.jaldero/http/www.jaldero." + CountryManager.getCountry();
        Uri.Builder uriBuilder = new Uri.Builder();
        // Mirrors the web URI by placing http and its host in the path, under the android-app
        // scheme and the package authority.
        uriBuilder.scheme("android-app")
                .authority("com.jaldero.jaldero")
                .appendPath("http")
                .appendPath("www.jaldero." + CountryManager.getCountry())
                .appendPath(LocaleManager.getLocale())
                .appendPath(usedCarsUriFragment());

        appendSearchResultsParams(uriBuilder);

        return uriBuilder.build();
    }

    public Uri.Builder appendSearchResultsParams(Uri.Builder uriBuilder){
        if(searchObject.getBrand() != null){
            uriBuilder.appendQueryParameter("s[brand]", searchObject.getBrand());
        }
        // Region is sent only when no model is set.
        if(searchObject.getModel() != null){
            uriBuilder.appendQueryParameter("s[model_name]", searchObject.getModel());
        }
        else if(searchObject.getRegion() != null){
            uriBuilder.appendQueryParameter("s[Bregion]", searchObject.getRegion());
        }

        return uriBuilder;
    }

    private String usedCarsUriFragment() {
        HashMap map = new HashMap<String, String>();

        map.put("en", "cars_search");
        map.put("da", "brugte-biler");
        map.put("it", "auto-usate");
        map.put("de", "gebrauchtwagen");
        map.put("es", "coches-segunda-mano");
        map.put("se", "begagnade-bilar");
        map.put("fi", "kaytetyt-autot");
        map.put("pt", "carros-usados");

        String value = (String) map.get(LocaleManager.getLocale());

        // Locales with no segment, such as "ro" or "pl", get cars_search. Swedish is keyed as "se"
        // because that is the code LocaleManager returns.
        return value == null ? "cars_search" : value;
    }
}
