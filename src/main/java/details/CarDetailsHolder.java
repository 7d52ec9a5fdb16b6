/*
 * Every slot except kind is an untyped Object that starts null. Readers must cast it, and must run
 * after the slot they need has been filled.
 */
package details;

/**
 * The views of the car details header and what they show, filled in by the screen and read by its
 * click listeners; kind tells which screen built it.
 */
public final class CarDetailsHolder {
    public final int kind;
    public Object activity;
    public Object car;
    public Object titleView;
    public Object variantView;
    public Object locationView;
    public Object sourcesView;
    public Object featuresLayout;
    public Object sellerView;
    public Object features;

    public CarDetailsHolder(int kind) {
        this.kind = kind;
    }
}
