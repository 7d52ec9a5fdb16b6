/*
 * Saves a search agent for an Audi query against the stub server and polls until RecentSearchStore
 * holds the result. It then rebuilds a SearchSession from the stored map to check that the query
 * survived. The static store and market are reset before and after the test.
 */
package app.searchagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.main.CountryUtil;

import com.criteo.publisher.model.RecentSearchStore;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import search.SearchQuery;
import search.SearchSession;
import stubserver.StubServer;

/**
 * Saving a search agent: the server's answer keeps the search among the stored searches, and the
 * kept session gives its query back (SearchSession reads the nested maps as HashMaps).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRepositoryTest {

    @Before
    public void pointAtServer() {
        StubServer.start();
        CountryUtil.country = "de";
        RecentSearchStore.selectedSearches = null;
    }

    @After
    public void forget() {
        CountryUtil.country = null;
        RecentSearchStore.selectedSearches = null;
    }

    @Test
    public void aSavedAgentIsKeptWithItsQuery() throws Exception {
        SearchSession session = new SearchSession();
        // An empty session map; the query is passed separately.
        session.session = new HashMap();
        HashMap params = new HashMap();
        params.put("s[brand]", "Audi");
        params.put("email", "someone@example.com");
        SearchQuery query = new SearchQuery();
        query.setParameters(params);

        // The answer arrives later, so nothing is checked right after the call.
        TokenRepository.addSearchAgent(null, session, query, false);

        // Runs main-looper tasks every 20 ms for up to 10 seconds until a search is stored; if
        // none arrives, the size check below fails.
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (RecentSearchStore.getSelectedSearches().isEmpty() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, RecentSearchStore.getSelectedSearches().size());
        SearchSession kept = new SearchSession();
        // The stored entry is a session map, and the rebuilt session reads its query from it.
        kept.session = (HashMap) RecentSearchStore.getSelectedSearches().get(0);
        SearchQuery keptQuery = kept.getSearchObject();
        assertNotNull("the kept search lost its query", keptQuery);
        assertEquals("Audi", keptQuery.getParams().get("s[brand]"));
        // The stored session is flagged as a saved search.
        assertTrue(kept.session.containsKey("is_saved_search"));
    }
}
