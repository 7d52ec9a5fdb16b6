// Stand-in for the Criteo publisher SDK (Criteo is not served by Maven Central): an ad unit by id.
package com.criteo.publisher.model;

public abstract class AdUnit {
    public final String adUnitId;

    protected AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
