/*
 * Sorts cars by where their lowercased "country/id" key sits in ids. For example, with ids
 * ["de/5", "fr/2"], car DE/5 gets 0 and FR/2 gets 1, so DE/5 sorts first. A key missing from ids
 * gets -1 and sorts before all listed cars. Each comparison scans ids linearly.
 */
package app.ui.embedding;

import search.FendaTo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders fetched favourite cars by the position of their saved "country/id" key in ids, the form
 * FavouriteCars stores; kind 2 is the favourites order.
 */
public final class FavouriteComparator implements Comparator {
    public final int kind;
    public final ArrayList ids;

    public FavouriteComparator(int kind, ArrayList ids) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(indexOf((FendaTo) first), indexOf((FendaTo) second));
    }

    private int indexOf(FendaTo car) {
        // Only the country is lowercased, with Locale.ROOT so the result does not depend on the
        // device language. The id is appended exactly as stored.
        return this.ids.indexOf(car.country.toLowerCase(Locale.ROOT) + "/" + car.id);
    }
}
