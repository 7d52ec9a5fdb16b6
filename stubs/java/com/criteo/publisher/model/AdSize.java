// Stand-in for the Criteo publisher SDK (Criteo is not served by Maven Central): an ad size.
package com.criteo.publisher.model;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
