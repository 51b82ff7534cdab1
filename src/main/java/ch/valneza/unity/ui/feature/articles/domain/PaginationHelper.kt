package ch.valneza.unity.ui.feature.articles.domain

/** Shared by a feed screen's lists. */
class PaginationHelper
