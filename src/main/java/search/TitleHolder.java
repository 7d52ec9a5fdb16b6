package search;

/**
 * Immutable holder for a single title.
 */
public final class TitleHolder {
    public final String title;

    public TitleHolder(String shownTitle) {
        this.title = shownTitle;
    }
}
