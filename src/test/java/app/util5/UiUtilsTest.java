/*
 * Checks the loading overlay that inflateOverlay adds to an activity's content view: it is added
 * only once while present, is gone after removeOverlay, and can be added again afterwards. The
 * test counts the content view's children and looks the overlay up by its view id.
 */
package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jaldero.lib.AppDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading overlay the results screen shows while a search runs. */
@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void showsTheOverlayOnceUntilItIsRemoved() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppDelegate.appContext = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The count is taken before any inflate, so the assertion below expects exactly one more
        // child, however many the activity's layout already holds.
        int before = content.getChildCount();

        // The two calls come one after the other with no removal between them.
        UiUtils.Companion.inflateOverlay(activity);
        // a second search while the first still loads adds no second overlay
        UiUtils.Companion.inflateOverlay(activity);
        assertEquals(before + 1, content.getChildCount());
        assertNotNull(activity.findViewById(2131296384));

        UiUtils.removeOverlay(activity);
        assertNull(activity.findViewById(2131296384));

        // once removed, the next search shows it again
        UiUtils.Companion.inflateOverlay(activity);
        assertNotNull(activity.findViewById(2131296384));
        // The overlay is removed again at the end, so none is left behind in the activity.
        UiUtils.removeOverlay(activity);
    }
}
