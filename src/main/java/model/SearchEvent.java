package model;

/**
 * An event of the current search, as SearchEventListener receives it.
 */
public final class SearchEvent {
}
