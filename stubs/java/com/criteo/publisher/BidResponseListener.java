// Stand-in for the Criteo publisher SDK (Criteo is not served by Maven Central): receives the bid
// of a loadBid call, or null when there is none.
package com.criteo.publisher;

public interface BidResponseListener {
    void onResponse(Bid bid);
}
