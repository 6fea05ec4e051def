/*
 * Streams recommendations for one content item, requesting them again for each app version that
 * versionInfoProvider emits. transformLatest cancels any request still running when a newer
 * version arrives, and a response whose get() is null becomes an empty array. Each emitted array
 * is also stored in data, so code outside the flow can read the last result.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class WatchAlsoRepository @Inject constructor(
    private val cache: ICacheManager,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val requesterContentCardFlow: RequesterContentCardFlow,
) {
    companion object {
        private const val ITEMS_LIMIT = 16
        /**
         * Sent as parentCompilationId only for audio content.
         */
        private const val GALLERY = 89
    }

    /**
     * Volatile so that other threads see the array written by onEach.
     */
    @Volatile
    var data: Array<LightContent>? = null
        private set

    fun request(params: ContentParams): Flow<Array<LightContent>> =
        versionInfoProvider
            .fromVersionFlow()
            .transformLatest { versionParams ->
                val bind = versionParams.appVersion
                val contentId = params.contentId
                // Non-audio content sends null, so no parent compilation is requested.
                val parentCompilationId = if (params.isAudio) GALLERY else null
                emitAll(
                    requesterContentCardFlow.getHydraRecommendations(
                        appVersion = bind,
                        contentId = contentId,
                        isVideo = params.isVideo,
                        limit = ITEMS_LIMIT,
                        parentCompilationId = parentCompilationId,
                        cache = cache,
                    ),
                )
            }.transform { response ->
                // A missing result is replaced by an empty list
                emit(response.get() ?: arrayOf())
            }.onEach {
                // Set only while the flow is collected; before the first emission data stays null,
                // which tells "not loaded yet" apart from an empty result.
                data = it
            }
}
