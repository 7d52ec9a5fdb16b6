package app.jaldero.web;

import static org.junit.Assert.assertEquals;

import app.main.CountryUtil;
import app.search.RequestCallback;
import app.support.ApiClient;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A posted request's reply reaches its callback through the listener's OkHttp role (kind 18). */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeListenerTest {

    @After
    public void forget() {
        CountryUtil.country = null;
    }

    @Test
    public void aDeepLinksParseUrlReplyReachesTheRequestCallback() throws Exception {
        StubServer.start();
        CountryUtil.country = "de";
        CompletableFuture<String> reply = new CompletableFuture<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "https://www.carsearch-de.example/cars?s[brand]=Volkswagen");

        ApiClient.postApi("/parse_url", CountryUtil.getCountry(), params, new RequestCallback() {
            @Override
            public void onFailure(Exception exception) {
                reply.completeExceptionally(exception);
            }

            @Override
            public void onSuccess(String response) {
                reply.complete(response);
            }
        });

        JSONObject page = new JSONObject(reply.get(10, TimeUnit.SECONDS));
        assertEquals("search_page", page.getString("page_type"));
        assertEquals("Volkswagen", page.getJSONObject("params").getString("s[brand]"));
    }
}
