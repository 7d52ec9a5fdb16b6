// Stand-in for the Criteo publisher SDK (Criteo is not served by Maven Central): initialised with
// its builder, it answers every bid request with no bid, since no Criteo service is reached, and
// adds nothing to an ad request.
package com.criteo.publisher;

import android.app.Application;

import com.criteo.publisher.model.AdUnit;

import java.util.List;

public final class Criteo {
    private static Criteo instance;

    public static Criteo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must initialize the SDK before calling Criteo.getInstance()");
        }
        return instance;
    }

    /**
     * This stub answers null at once, unlike Criteo, which asks its bid service and may pass a
     * Bid.
     */
    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        listener.onResponse(null);
    }

    public void enrichAdObjectWithBid(Object adObject, Bid bid) {
    }

    public static final class Builder {
        public Builder(Application application, String publisherId) {
        }

        public Builder adUnits(List<? extends AdUnit> adUnits) {
            return this;
        }

        public Builder debugLogsEnabled(boolean enabled) {
            return this;
        }

        public Criteo init() throws CriteoInitException {
            if (instance == null) {
                instance = new Criteo();
            }
            return instance;
        }
    }
}
