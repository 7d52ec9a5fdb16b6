/*
 * Sends the cars-in-search count request and supplies the user token header.
 * requestCarsInSearchCount uses either a URL built from the country and the query's parameters or
 * the query's own stored query string. It then enqueues a GET, with the callback wrapped in a
 * TaggedWrapper. getUserHeaders loads the token from stored user info into the static
 * AppUtils2.userToken. Later calls reuse that cached value.
 */
package app.search;

import app.support.ApiClient;
import app.library.TaggedWrapper;
import app.main.AppConfig;
import app.main.CountryUtil;
import app.util4.AppUtils2;
import com.jaldero.lib.AppDelegate;
import okhttp3.HttpUrl;
import search.SearchQuery;
import strings.TextJoiner;

import java.util.HashMap;

public abstract class SearchRequests extends ApiClient {

    public static final void requestCarsInSearchCount(SearchQuery searchObject, MessageCallback callback) {
        // This URL is built before the choice below, so buildRequest runs even when the stored
        // query string is used.
        HttpUrl carsInSearchCountEndpoint = ApiClient.buildRequest("/cars/cars_in_search_count", CountryUtil.getCountry(), searchObject.getParams());

        // A query string already present on the search is used instead of the generated URL.
        String url = searchObject.getUrl() != null ? TextJoiner.join(ApiClient.buildApiUrl("/cars/cars_in_search_count"), "?", searchObject.getUrl()) : carsInSearchCountEndpoint.toString();
        // Nothing is returned here; the callback is passed to the wrapper for the response.
        ApiClient.enqueueGet(url,
                new TaggedWrapper(19, callback));
    }

    public static HashMap<String, String> getUserHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The static cache is read from storage only while it is null, so if no token is ever
        // found, storage is read again on every call.
        if (AppUtils2.userToken == null) {
            Object user = AppConfig.lock.readObject("USER_INFO", AppDelegate.context);
            // A missing entry, or any stored value that is not a HashMap, is treated as an empty
            // user map, which leaves the token null.
            if (!(user instanceof HashMap)) {
                user = null;
            }
            HashMap userInfo = (HashMap) user;
            if (userInfo == null) {
                userInfo = new HashMap();
            }
            AppUtils2.userToken = (String) userInfo.get("USER_TOKEN_KEY");
        }
        // With no token found, the header is stored with a null value, which HashMap allows.
        headers.put("user_token", AppUtils2.userToken);
        return headers;
    }
}
