/*
 * Wraps a fixed title so it can be handed to the search dialog library as a Searchable; getTitle
 * returns it unchanged.
 */
package search;

import ir.mirrajabi.searchdialog.core.Searchable;

public final class TitleHolder implements Searchable {
    public final String title;

    public TitleHolder(String shownTitle) {
        this.title = shownTitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
