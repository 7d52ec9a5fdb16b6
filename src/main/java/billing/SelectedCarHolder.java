package billing;

import search.FendaTo;
import search.SearchFilter;
import search.SearchQuery;
import search.SearchSession;

/**
 * What one screen hands to the next through static fields: the car being opened, the advert to
 * load, and the search query and criteria to run.
 */
public final class SelectedCarHolder {
    public static FendaTo car;
    public static SearchFilter advert;
    public static SearchQuery query;
    public static SearchSession criteria;
}
