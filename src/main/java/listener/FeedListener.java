/*
 * Single-method callback; each implementer decides what starting a new search does.
 */
package listener;

/**
 * Starts a new search from the feed, as its call-to-action rows ask.
 */
public interface FeedListener {
    void onNewSearch();
}
