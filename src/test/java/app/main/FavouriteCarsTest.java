/*
 * Adds a parsed car to the favourites and removes it again, checking both the car's own saved flag
 * and the device list of "country/id" entries.
 */
package app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.fendato.TextFormatter;
import app.util4.AppUtils2;

import search.FendaTo;
import search.FendaToTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites of a user who is not logged in are kept on the device as "country/id". */
@RunWith(RobolectricTestRunner.class)
public class FavouriteCarsTest {

    @Test
    public void aFavouredCarIsSavedOnTheDeviceUntilItIsRemoved() throws Exception {
        FendaTo car = TextFormatter.parseCar(FendaToTest.carJson("1001", "DE", "18500", "19900"));

        FavouriteCars.addFavourite(car);

        assertTrue(car.isSaved());
        // The car's country "DE" is stored in lower case, so the entry is "de/1001".
        assertTrue(AppUtils2.getFavoriteCars().contains("de/1001"));

        FavouriteCars.removeFavourite(car);

        // Removal clears both the flag and the entry.
        assertFalse(car.isSaved());
        assertFalse(AppUtils2.getFavoriteCars().contains("de/1001"));
    }
}
