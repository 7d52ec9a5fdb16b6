/*
 * Routes an incoming app link from the activity's intent to a screen. The country is set from the
 * link's host first, then the path picks the route. A digit in the third path segment opens car
 * details for that id. A known search keyword among the segments opens search results built from
 * the path and the query. Anything else opens in a browser. Every helper reads the URI again from
 * context.getIntent().
 */
package com.jaldero.lib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.SearchResultsActivity;
import com.jaldero.model.SearchObject;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppLinksHandler {
    private Activity context;

    public AppLinksHandler(Activity context) {
        this.context = context;
    }

    public void handleAppLink() {
        // Runs before any branch, so every route works under the country of the link's host.
        CountryManager.setCountryForHost(getUri().getHost());

        // The detail check comes first, so a path with both a search keyword and a digit in its
        // third segment opens the car.
        if (isDetailPage()) {
            showCarDetail();
        } else if (isSearchResultsPage()) {
            showSearchResults();
        } else {
            showLinkInBrowser();
        }
    }

    private void showLinkInBrowser() {
        final PackageManager pm = context.getPackageManager();
        // Names this activity's own class, the component that received the link.
        final ComponentName componentName = new ComponentName(context, context.getClass());
        // Disable this component so the link is not routed back to the app, then restore it shortly after
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(getUri());

        context.startActivity(intent);

        // The 2000 ms sleep runs off the main thread; afterwards the component returns to its
        // manifest default state.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] params) {
                SystemClock.sleep(2000);
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                return null;
            }
        }.execute();
    }

    private void showCarDetail() {
        // The car id is passed through SelectionManager, not through intent extras.
        SelectionManager.saveSelectedCarID(getCarId());
        Intent intent = new Intent(context, CarDetailsActivity.class);
        context.startActivity(intent);
    }

    private void showSearchResults() {
        List<String> parts = getPathSegments();

        List<NameValuePair> queryParameters = null;
        try {
            // Reparsed as java.net.URI for URLEncodedUtils; on a syntax error the list stays null
            // and is replaced below.
            queryParameters = URLEncodedUtils.parse(new URI(getUri().toString()), "UTF-8");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // An empty parsed list is also replaced by a new ArrayList before brand and model are
        // appended.
        if (queryParameters == null || queryParameters.isEmpty())
            queryParameters = new ArrayList<NameValuePair>();

        // For segments a/b/c/d, c becomes s[brand] and d becomes s[model_name]; with exactly three
        // segments only the brand is added, and with five or more no model is added.
        if (parts.size() >= 3)
            queryParameters.add(new BasicNameValuePair("s[brand]", parts.get(2)));

        if (parts.size() == 4)
            queryParameters.add(new BasicNameValuePair("s[model_name]", parts.get(3)));

        SearchObject searchObject = new SearchObject();
        // The static carsCount is reset to null before the new search object is filled.
        SearchObject.carsCount = null;

        for (NameValuePair queryParametersIndex : queryParameters) {
            searchObject.setParamIfPresent(queryParametersIndex.getName(), queryParametersIndex.getValue(), true);
        }

        SelectionManager.setSearchObject(searchObject);
        Intent intent = new Intent(context, SearchResultsActivity.class);
        // The static flag is set before the activity starts, so it is already in place when
        // SearchResultsActivity starts.
        SearchResultsActivity.comingFromAppLink = true;
        context.startActivity(intent);
    }

    private Boolean isDetailPage() {
        List<String> parts = getPathSegments();

        if (parts.size() > 2) {
            String secondSection = parts.get(2);
            // Matches when the segment contains a digit anywhere, so "bmw-3-series" also counts as
            // a detail page.
            if (secondSection.matches(".*\\d+.*")) {
                return true;
            }
        }

        return false;
    }

    private boolean isSearchResultsPage() {
        for (String string : carPathKeywords()) {
            // Needs an exact segment match; a keyword inside a longer segment does not count.
            if (getPathSegments().contains(string))
                return true;
        }

        return false;
    }

    private Uri getUri() {
        return context.getIntent().getData();
    }

    private List<String> getPathSegments() {
        return getUri().getPathSegments();
    }

    /**
     * Relies on isDetailPage having checked that a third segment exists.
     */
    private String getCarId() {
        List<String> parts = getPathSegments();
        String carId = parts.get(2);
        return carId;
    }

    /**
     * Path keywords that mark a search results page across the country sites.
     */
    private List<String> carPathKeywords() {
        return Arrays.asList("cars_search", "auto-usate", "gebrauchtwagen", "brugte-biler", "coches-segunda-mano", "kaytetyt-autot", "samochody-uzywane", "carros-usados", "begagnade-bilar");
    }
}
