/*
 * All three values are final and set once, so showing a changed text or state needs a new
 * instance.
 */
package dealer;

/**
 * A title and text shown together, e.g. the explanation of a missing valuation.
 */
public final class DealerInfo {
    public final String name;
    public final String description;
    public final boolean expanded;

    public DealerInfo(String name, String description, boolean expanded) {
        this.name = name;
        this.description = description;
        this.expanded = expanded;
    }
}
