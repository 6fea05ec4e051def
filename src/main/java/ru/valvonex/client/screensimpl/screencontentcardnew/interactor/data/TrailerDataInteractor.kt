/*
 * Loads a content card's background from ContentInfoRepository and keeps each value in a
 * SparseArray keyed by the params' hashCode, so get and later load calls for equal params are
 * answered from memory.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import android.util.SparseArray
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class TrailerDataInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
) {
    internal val cache = SparseArray<ContentCardBackground>()

    fun get(params: ContentParams): ContentCardBackground? {
        val hash = params.hashCode()
        return cache[hash]
    }

    fun load(params: ContentParams): Flow<ContentCardBackground?> {
        val hash = params.hashCode()
        // A stored null is read back as null and so counts as a miss, which means that entry is
        // fetched again.
        if (cache[hash] != null) {
            return flowOf(cache[params.hashCode()])
        }
        val mapItemFlow = contentInfoRepository.getBackground(
            params.contentId,
            params.isVideo,
        )
        // The value is cached only while the returned flow is being collected; a flow that is
        // never collected stores nothing.
        return mapItemFlow.onEach { value ->
            cache.put(params.hashCode(), value)
        }
    }
}
