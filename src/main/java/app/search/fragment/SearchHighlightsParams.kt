package app.search.fragment

/**
 * The state of a results list's car search highlights: whether they load, what loaded, and the
 * error that stopped them.
 */
data class SearchHighlightsParams(val loading: Any?, val highlights: Any?, val errorMessage: Any?)
