/*
 * Shows the editable search criteria list, a header with the total numbers of cars and websites,
 * and a search button whose label is the live count of cars matching the current criteria.
 * AppConfigRepository loads the criteria asynchronously and calls searchCriteriaLoaded, which
 * builds the list and asks ApiClientCarsCount for a count; the count comes back in
 * didLoadCarsCount. A change reported by the adapter through didChangeSearchCriteria, the reset
 * menu item, or a country change starts this cycle again. For Denmark both network lookups are
 * skipped: the header is blanked and the button just reads the search label.
 */
package com.jaldero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldero.activity.helpers.SearchCriteriaDelegate;
import com.jaldero.activity.helpers.SearchCriteriaListViewArrayAdapter;
import com.jaldero.jaldero.R;
import com.jaldero.fragments.PickerFragment;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.AppConfigRepository;
import com.jaldero.lib.CountryManager;
import com.jaldero.lib.apiClient.ApiClient;
import com.jaldero.lib.apiClient.ApiClientCarsCount;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.lib.factories.SearchObjectBuilder;
import com.jaldero.model.SearchObject;

import java.text.NumberFormat;

import org.json.JSONObject;

public class SearchCriteriaActivity extends BaseFragmentActivity implements ApiClientResponseHandler.SearchCriteriaLoadedResponseHandler, CountryManager.CountryChangedObserver, ApiClientResponseHandler.NumberOfCarsAndSitesResponseHandler, SearchCriteriaDelegate, ApiClientResponseHandler.CarsCounterResponseHandler {
    private ListView listview;
    private SearchCriteriaListViewArrayAdapter searchCriteriaAdapter;
    /**
     * Only cleared in this class: onPause dismisses it while it is visible, so no picker stays
     * attached to a paused activity.
     */
    public static PickerFragment rangePickerFragment;
    /**
     * Locale-formatted totals from the last numberOfCarsLoaded response; they stay null until a
     * response is parsed.
     */
    public static String numberOfCars;
    public static String numberOfWebsites;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        setTitle(R.string.title_activity_search_criteria);
        super.onCreate(savedInstanceState);
        AUTracker.trackScreenView("Search Criteria");

        // Once the layout is set, the search button is blanked so it shows no stale count until
        // loadCarsCount or didLoadCarsCount fills it.
        setContentView(R.layout.activity_search_criteria);

        ((Button)findViewById(R.id.searchButton)).setText("");

        // Registered here and removed in onDestroy; in between, every country change calls
        // didChangeCountry.
        CountryManager.addCountryChangedObserver(this);
        // The load reports back through searchCriteriaLoaded; the direct setupListview call only
        // has an effect if criteria are already cached, since it does nothing while
        // getSearchCriterias returns null.
        AppConfigRepository.loadSearchCriteria(this);
        setupListview();
    }

    @Override
    protected void onDestroy() {
        CountryManager.removeCountryChangedObserver(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (rangePickerFragment != null && rangePickerFragment.isVisible()) {
            rangePickerFragment.dismiss();
            rangePickerFragment = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Retries the load if criteria are still missing, or builds the list if criteria exist but
        // no adapter has been made yet.
        if (AppConfigRepository.getSearchCriterias() == null) {
            AppConfigRepository.loadSearchCriteria(this);
        } else if (searchCriteriaAdapter == null) {
            setupListview();
        }
        super.onResume();
    }

    // Search criteria menu
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_criteria_activity_itemlist, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // Without an adapter there is nothing to reset, so the tap tries to build the list from
        // whatever criteria are cached.
        if (id == R.id.reset_item) {
            if (searchCriteriaAdapter != null) {
                searchCriteriaAdapter.resetSearchCriteria();
                loadCarsCount();
                AUTracker.trackEvent("Search Criteria", "Pressed top bar button", "Reset search criteria", 1);
            } else {
                setupListview();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void search(final View view) {
        final Intent intent = new Intent(this, SearchResultsActivity.class);
        // The flag is set on SearchResultsActivity before starting it; the intent itself carries
        // no extras.
        SearchResultsActivity.comingFromSearchCriteria = true;
        startActivity(intent);
    }

    private void setupListview() {
        if (AppConfigRepository.getSearchCriterias() != null) {
            listview = (ListView) findViewById(R.id.listViewSearchConfig);
            // The header is added only once per list view, so repeated setup calls don't stack
            // headers; its counts are requested only on that first pass, which is why
            // didChangeCountry asks for them itself.
            if (listview.getHeaderViewsCount() == 0) {
                LayoutInflater inflater = LayoutInflater.from(this);
                final View header = inflater.inflate(R.layout.number_of_cars_and_sites, null, false);
                listview.addHeaderView(header, null, false);
                loadNumberOfCarsAndWebsites();
            }
            // A fresh adapter replaces any previous one on every call, and the list is re-enabled
            // in case didChangeCountry disabled it.
            searchCriteriaAdapter = new SearchCriteriaListViewArrayAdapter(this);
            searchCriteriaAdapter.delegate = this;
            listview.setAdapter(searchCriteriaAdapter);
            listview.setEnabled(true);
            listview.setOnItemClickListener(searchCriteriaAdapter);
        }
    }

    @Override
    public void searchCriteriaLoaded() {
        // The callback may arrive off the main thread, so all view work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupListview();
                loadCarsCount();
            }
        });
    }

    @Override
    public void didChangeCountry() {
        // The list is disabled while the new country's criteria load; setupListview re-enables it.
        if (listview != null) {
            listview.setEnabled(false);
        }
        AppConfigRepository.loadSearchCriteria(this);
        setupListview();
        loadNumberOfCarsAndWebsites();
    }

    public void loadNumberOfCarsAndWebsites() {
        if (CountryManager.isDenmark()) {
            TextView textView = (TextView) findViewById(R.id.numberOfCarsAndWebsitesTextView);
            textView.setText("");
        } else {
            ApiClient.loadNumberOfCarsAndSites(this);
        }
    }

    @Override
    public void numberOfCarsLoaded(final JSONObject jsonObject) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = (TextView) findViewById(R.id.numberOfCarsAndWebsitesTextView);
                // Uses default-locale grouping, so 12345 becomes "12,345" in an English locale.
                NumberFormat formatter = NumberFormat.getInstance();

                // A missing key or any other exception leaves the text view unchanged, though
                // numberOfCars may already hold the new value if only the websites key failed.
                try {
                    numberOfCars = formatter.format(jsonObject.getInt("number_of_cars"));
                    numberOfWebsites = formatter.format(jsonObject.getInt("number_of_websites"));
                    String fullText = getString(R.string.nb_of_adverts_search) + " " + numberOfCars + " " + getString(R.string.nb_of_adverts_used_cars) + " " + numberOfWebsites + " " + getString(R.string.nb_of_adverts_websites);
                    Spannable highlightedText = new SpannableString(fullText);
                    // Each span starts at the first occurrence of the number with a space on each
                    // side and runs length + 2 characters, covering both spaces: "1,234" found at
                    // index 6 gives a span from 6 to 13. If both numbers format the same, both
                    // spans land on that first occurrence.
                    highlightedText.setSpan(new TypefaceSpan("sans-serif"), fullText.indexOf(" " + numberOfCars + " "), fullText.indexOf(" " + numberOfCars + " ") + numberOfCars.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    highlightedText.setSpan(new TypefaceSpan("sans-serif"), fullText.indexOf(" " + numberOfWebsites + " "), fullText.indexOf(" " + numberOfWebsites + " ") + numberOfWebsites.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(highlightedText);
                } catch (Exception e) {
                    //Dont set if values are missing
                }
            }
        });
    }

    private void loadCarsCount() {
        Button searchButton= (Button) findViewById(R.id.searchButton);
        // The old count is cleared first so it vanishes while a new one loads.
        searchButton.setText("");

        if (CountryManager.isDenmark()) {
            searchButton.setText(R.string.search);
            setProgressBarVisible(false);
        } else {
            setProgressBarVisible(true);
            SearchObject searchObject = SearchObjectBuilder.createSearchObject(AppConfigRepository.getSearchCriterias());
            // The shared count is emptied before the request, so readers of SearchObject.carsCount
            // see empty text rather than the previous criteria's count until didLoadCarsCount
            // stores the new one.
            SearchObject.carsCount = "";
            ApiClientCarsCount.getCarsCountForSearch(searchObject, this, this);
        }
    }

    @Override
    public void didChangeSearchCriteria() {
        loadCarsCount();
    }

    @Override
    public void didLoadCarsCount(final String carsCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the spinner, shows the count as the button label and keeps it in
                // SearchObject.carsCount.
                setProgressBarVisible(false);
                ((Button)findViewById(R.id.searchButton)).setText(carsCount);
                SearchObject.carsCount = carsCount;
            }
        });
    }

    private void setProgressBarVisible(final Boolean visible) {
        ProgressBar carsCountProgressBar = (ProgressBar)findViewById(R.id.carsCountProgressBar);
        // INVISIBLE rather than GONE keeps the bar's space, so the layout doesn't shift when it
        // toggles.
        carsCountProgressBar.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
    }
}
