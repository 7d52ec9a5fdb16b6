/*
 * Checks DisplayUtils.formatUnit: a known currency code becomes its symbol, and an unknown code
 * comes back unchanged.
 */
package app.highlights.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The currency the depreciation summary shows beside its amounts. */
@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    public void aCurrencyCodeShowsAsItsSymbol() {
        assertEquals("€", DisplayUtils.formatUnit("EUR"));
    }

    @Test
    public void anUnknownCurrencyCodeShowsAsItIs() {
        // "XYZ" maps to no symbol, so it comes back exactly as given.
        assertEquals("XYZ", DisplayUtils.formatUnit("XYZ"));
    }
}
