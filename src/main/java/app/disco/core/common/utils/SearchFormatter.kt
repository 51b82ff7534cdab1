package app.disco.core.common.utils

/**
 * Formats search results for the main screen's search; the search component is given one. The
 * search text itself is highlighted by app.disco.factory.SearchHighlighter.
 */
class SearchFormatter
