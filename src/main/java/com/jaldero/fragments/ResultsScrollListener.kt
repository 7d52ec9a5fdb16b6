/*
 * Scrolls first go to the fragment's two optional listeners. Paging comes after that, and only
 * when a layout manager and a query are present. The isLoading flag set here makes later scrolls
 * skip the request until something clears it.
 */
package com.jaldero.fragments

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a results list: hands scrolls and scroll-state changes to the fragment's
 * listeners, and asks for the next page once the last row is in view.
 */
class ResultsScrollListener(val fragment: BaseSearchResultsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.carClickListener?.invoke(recyclerView, dx, dy)
        val manager = fragment.layoutManager ?: return
        val query = fragment.searchParams ?: return
        // A page on its way is not asked for again, and a page that came back empty ends paging;
        // a list emptied for a new search or order waits for its first page.
        if (!fragment.isLoading && fragment.currentPage > 0 && manager.itemCount > 0 &&
            manager.findLastVisibleItemPosition() >= manager.itemCount - 1
        ) {
            fragment.isLoading = true
            // The page is raised before the load starts; for example, pageNumber 2 becomes 3.
            query.pageNumber += 1
            fragment.loadSearchResults()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.adapterListener?.invoke(recyclerView, newState)
    }
}
