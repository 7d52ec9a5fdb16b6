/*
 * Defines the callback contracts of the API client. The outer onSuccess/onFailure pair receives
 * the raw body or the exception from OkHttp, and the ApiClient classes implement it internally.
 * The nested interfaces are the typed callbacks those classes call after parsing, so screens only
 * ever see model objects or strings.
 */
package com.jaldero.lib.apiClient;

import com.jaldero.model.Car;
import com.jaldero.model.MobileFeed;
import com.jaldero.model.SearchAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ApiClientResponseHandler {
    void onSuccess(String response);
    void onFailure(Exception e);

    interface FeaturedCarsLoadedResponseHandler {
        void featuredCarsLoaded(ArrayList<Car> featuredCars);
    }

    interface CarsFromSearchAgentResponseHandler {
        void didLoadRecentlyChangedCars(ArrayList<Car> recentlyChangedCars);
    }

    /**
     * getCars and the favourites and search paths call carsLoaded, while getListingCars calls
     * listingsLoaded with an untyped list; implementers need both.
     */
    interface CarsLoadedResponseHandler {
        void carsLoaded(ArrayList<Car> cars);
        void listingsLoaded(ArrayList listings);
    }

    interface CarLoadedResponseHandler {
        void carLoaded(Car car);
    }

    interface NumberOfCarsAndSitesResponseHandler {
        void numberOfCarsLoaded(JSONObject response);
    }

    interface SearchCriteriaLoadedResponseHandler {
        void searchCriteriaLoaded();
    }

    interface SearchAgentResponseHandler {
        void didCreateSearchAgent(String pushToken, String emailToken);
    }

    interface SearchAgentsLoadedResponseHandler {
        void didLoadSearchAgents(ArrayList<SearchAgent> searchAgents);
    }

    /**
     * The email login calls only the first and third methods, the Facebook login only the second
     * and fourth.
     */
    interface AuthenticationResponseHandler {
        void didAuthenticate();
        void didAuthenticateWithFacebook();
        void didFailToAuthenticate();
        void didFailToAuthenticateWithFacebook();
    }

    public interface CarsCounterResponseHandler {
        void didLoadCarsCount(String countString);
    }

    public interface MobileFeedsResponseHandler {
        void didLoadMobileFeeds(ArrayList<MobileFeed> mobileFeeds);
    }

    public interface ClickValueResponseHandler {
        /**
         * Receives the boxed form of the double read from the click-value response.
         */
        void didClickedWithValue(Double value);
    }


}
