// Stand-in for the app's event tracker (an analytics service that is not in this tree): the
// outgoing-click and seller-click events the built code reports, which record nothing.
package analytics;

import android.content.Context;

import search.FendaTo;
import search.SearchFilter;

public final class AnalyticsHelper {

    public static void trackEvent(String action) {
    }

    public static void trackOutgoingClick(FendaTo car, Context context, String ref) {
    }

    public static void trackSellerClick(FendaTo car, SearchFilter advert) {
    }
}
