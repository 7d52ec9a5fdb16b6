/*
 * Derives a car's display image from the first entry of a raw list.
 */
package location;

import java.util.List;

import search.SearchSummary;

/**
 * A car's images (SearchSummary entries: key the main URL, value the medium URL); may stay null
 * until assigned.
 */
public final class LocationInfo {
    public List images;

    public String getImageUrl() {
        // Null or empty image lists return null rather than throwing.
        if (this.images != null && this.images.size() > 0) {
            // Only the first entry counts; it must be a SearchSummary, and its value, the medium
            // URL, is returned rather than its key.
            return ((SearchSummary) this.images.get(0)).value;
        }
        return null;
    }
}
