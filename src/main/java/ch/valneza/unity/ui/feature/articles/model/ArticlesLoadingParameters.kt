package ch.valneza.unity.ui.feature.articles.model

import ch.valneza.unitysdk.data.model.CategoryItem
import kotlinx.coroutines.Job

/** Which category's feed to load, and the job the load runs under. */
data class ArticlesLoadingParameters(
    val categoryItem: CategoryItem,
    val loadingJob: Job? = null
)
