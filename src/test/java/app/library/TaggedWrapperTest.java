/*
 * Exercises TaggedWrapper in three constructions. One converts a JSON payload into search
 * parameters, one turns count answers into button text through a MessageCallback, and one forwards
 * OkHttp outcomes to a RequestCallback. Each test feeds its inputs directly, with no network.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.search.MessageCallback;
import app.search.RequestCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The REST callbacks' rules: a search page's params, the live count's text, the OkHttp bridge. */
@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {

    @Test
    public void searchPageParamsBecomePrefixedStringsAndLists() throws Exception {
        TaggedWrapper wrapper = new TaggedWrapper(14, false);
        wrapper.payload = new JSONObject("{\"brand\":\"Audi\",\"min_price\":5000,\"used\":true,\"new\":false,"
                + "\"fuel_types\":[\"diesel\",3,{\"id\":7,\"name\":\"gas\"},true]}");

        // Top-level keys become "s[key]"; numbers become strings, and booleans become "1" or "0".
        HashMap params = wrapper.jsonToPrefixedMap();

        assertEquals("Audi", params.get("s[brand]"));
        assertEquals("5000", params.get("s[min_price]"));
        assertEquals("1", params.get("s[used]"));
        assertEquals("0", params.get("s[new]"));
        ArrayList fuels = (ArrayList) params.get("s[fuel_types]");
        // An object inside an array becomes a HashMap whose keys are not prefixed.
        HashMap nested = (HashMap) fuels.get(2);
        // The payload's array had four elements but only three come back, because the boolean
        // inside it is not kept.
        assertEquals(Arrays.asList("diesel", "3", nested), fuels);
        assertEquals("7", nested.get("id"));
        assertEquals("gas", nested.get("name"));
        // Five payload keys give exactly five params, so nothing extra is added.
        assertEquals(5, params.size());
    }

    @Test
    public void countTextFallsBackToSearchWhenTheAnswerIsNoCount() {
        ArrayList<String> shown = new ArrayList<>();
        MessageCallback callback = shown::add;
        TaggedWrapper wrapper = new TaggedWrapper(19, callback);

        wrapper.onSuccess("{\"cars_in_search_count\":\"Show 12 cars\"}");
        // An answer without cars_in_search_count gives the fallback text "Search".
        wrapper.onSuccess("{\"error\":\"busy\"}");

        // One callback per answer, in the order the answers arrived.
        assertEquals(Arrays.asList("Show 12 cars", "Search"), shown);
    }

    @Test
    public void okHttpOutcomesReachTheRequestCallbackOnceEach() {
        ArrayList<Object> outcomes = new ArrayList<>();
        TaggedWrapper wrapper = new TaggedWrapper(18, new RequestCallback() {
            @Override
            public void onFailure(Exception exception) {
                outcomes.add(exception);
            }

            @Override
            public void onSuccess(String response) {
                outcomes.add(response);
            }
        });
        Request request = new Request.Builder().url("http://127.0.0.1/api/v4/cars").build();
        // The call is never executed; the wrapper is driven directly with a hand-built response.
        Call call = new OkHttpClient().newCall(request);
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"cars\":[]}")).build();
        IOException failure = new IOException("offline");

        // The success callback receives the text of the response body.
        wrapper.onResponse(call, response);
        wrapper.onFailure(call, failure);

        assertEquals("{\"cars\":[]}", outcomes.get(0));
        // The failure callback receives the very same exception instance, not a wrapper around it.
        assertSame(failure, outcomes.get(1));
        assertEquals(2, outcomes.size());
        // Handling the outcomes leaves the call cancelled.
        assertTrue(call.isCanceled());
    }
}
