/*
 * Turns each connectivity value into a fresh LiveData that emits the result of loadCategories
 * once. The Boolean is ignored, so every new value, true or false, starts another load.
 */
package app.main

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.repository.util.Listing
import ch.valneza.unitysdk.misc.extensions.nonCancellingLiveData

class CategoriesMapper(private val viewModel: MainViewModel) : Function<Boolean, LiveData<Listing<List<FeedItem>>>> {

        override fun apply(isConnected: Boolean?): LiveData<Listing<List<FeedItem>>> {
            return nonCancellingLiveData {
                emit(viewModel.loadCategories())
            }
        }
    }
