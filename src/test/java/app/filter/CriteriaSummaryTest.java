/*
 * Checks CriteriaSummary.buildSummary in three cases: a range with both bounds and a title, a
 * multi-select with three picks and no title, and a range with only its upper bound.
 */
package app.filter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A section's summary line: one pick is shown as it reads, several are counted. */
@RunWith(RobolectricTestRunner.class)
public class CriteriaSummaryTest {

    @Test
    public void aRangeReadsAsItsBoundsAndSeveralPicksAreCounted() throws Exception {
        // Only name, type and search_key are given, so the bounds are set straight on the fields
        // instead of being picked from values.
        RangeCriteria mileage = new RangeCriteria(new JSONObject("{\"name\":\"Mileage\",\"type\":\"range\",\"search_key\":\"s[min_km]\"}"));
        mileage.selectedName = "10.000";
        mileage.secondSelectedName = "50.000";
        MultiSelectCriteria colours = new MultiSelectCriteria(new JSONObject("{\"name\":\"Colour\",\"type\":\"multiple_values\",\"search_key\":\"s[colors]\"}"));

        // With both bounds set, the line reads "min - max" followed by the title.
        assertEquals("10.000 - 50.000 Mileage", new CriteriaSummary("Mileage", new ArrayList(Arrays.asList(mileage)), false, true).buildSummary());

        colours.selections = new ArrayList(Arrays.asList("Red", "Blue", "Black"));
        // With a null title and three picks, the line is the count, "3 selections", and no names
        // appear.
        assertEquals("3 selections", new CriteriaSummary(null, new ArrayList(Arrays.asList(colours)), false, true).buildSummary());

        // with an upper bound only, the range reads as "<- max"
        mileage.selectedName = null;
        assertEquals("<- 50.000 Mileage", new CriteriaSummary("Mileage", new ArrayList(Arrays.asList(mileage)), false, true).buildSummary());
    }
}
