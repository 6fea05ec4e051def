/*
 * Turns a search query into a flow of recommended items. For each emitted batch it queues every
 * item's image URL for prefetch and stores the batch in contents, then passes the array
 * downstream.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.ContentRepositoryImpl
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class LiveSearchRecommendationsInteractor @Inject constructor(
    val repository: ContentRepositoryImpl,
    val prefetcher: Prefetcher,
) {
    /**
     * Holds the last batch emitted by doRequest. It starts empty and is replaced, not merged, on
     * each emission.
     */
    var contents = emptyArray<LightContent>()

    fun doRequest(query: String): Flow<Array<LightContent>> {
        return repository.getLiveSearchRecommendationsFlow(query).onEach { content ->
            // Prefetch the images of the received items and remember them
            content.result.forEach { item ->
                val imageUrl = with(CollectionItemStateFactory) { item.getImageUrl() }
                prefetcher.enqueue(imageUrl)
            }
            // Set in onEach before map runs, so contents already holds the array that collectors
            // are about to receive.
            contents = content.result
        }.map { content ->
            content.result
        }
    }
}
