// Stand-in for the Criteo publisher SDK (Criteo is not served by Maven Central): a banner ad unit
// with its size.
package com.criteo.publisher.model;

public final class BannerAdUnit extends AdUnit {
    public final AdSize size;

    public BannerAdUnit(String adUnitId, AdSize size) {
        super(adUnitId);
        this.size = size;
    }
}
