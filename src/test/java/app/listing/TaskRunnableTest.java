/*
 * Builds a HomeFeedAdapter over three rows and registers an observer that records the last
 * inserted range. It then runs a TaskRunnable of kind 0 with two new rows, synchronously on the
 * test thread.
 */
package app.listing;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.main.CountryUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A further page of results goes on the list after the rows already shown (kind 0). */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @After
    public void forget() {
        // Resets the market set inside the test, so later tests see no country.
        CountryUtil.country = null;
    }

    @Test
    public void aNewPageIsInsertedAfterTheRowsShown() throws Exception {
        StubServer.start();
        CountryUtil.country = "de";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The last argument is a two-argument lambda that always returns null.
        HomeFeedAdapter adapter = new HomeFeedAdapter(activity, new ArrayList<>(Arrays.asList("a", "b", "c")), false, null, (first, second) -> null);
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        new TaskRunnable(adapter, 0, new ArrayList<>(Arrays.asList("d", "e"))).run();

        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), adapter.getItems());
        // The insert starts at 3, the old row count, and covers the 2 new rows, so existing rows
        // keep their positions.
        assertEquals(3, inserted[0]);
        assertEquals(2, inserted[1]);
    }
}
