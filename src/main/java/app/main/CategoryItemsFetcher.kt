package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the categories for each trigger and passes on every result; the sitemap of a loaded result
 * also goes into the category cache.
 */
class CategoryItemsFetcher(private val viewModel: CategoryViewModel) :
    (Boolean?) -> LiveData<Resource<DomainCategoryItemsContent>> {

    override fun invoke(trigger: Boolean?): LiveData<Resource<DomainCategoryItemsContent>> = liveData {
        coroutineScope {
            launch { viewModel.categoryUseCase.execute() }
            viewModel.categoryUseCase.categoriesFlow.collect { resource ->
                resource.data?.let { viewModel.categoryItemsListContainer.categoryItems = it.listOfElements }
                viewModel.lastFetched = System.currentTimeMillis()
                emit(resource)
            }
        }
    }
}
