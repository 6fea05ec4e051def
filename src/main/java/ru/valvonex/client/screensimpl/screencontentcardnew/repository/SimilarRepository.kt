/*
 * Builds the similar-content block for a content card by chaining three flows: app version, then
 * the content's collections, then the items of the first collection. Each stage uses a latest-only
 * operator, so a newer upstream value cancels the work still running for an older one. The result
 * is returned as a flow and also cached in model while that flow is collected.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import ru.valvonex.mapi.FlowUtils.mapResultOrEmpty
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

class SimilarRepository @Inject constructor(
        private val cache: ICacheManager,
        private val versionProvider: VersionInfoProvider.Runner,
        private val requesterContentCardFlow: RequesterContentCardFlow,
        private val requesterFlow: FlowRequester,
) {

    /**
     * Volatile makes a value written by the collecting coroutine visible to readers on other
     * threads. It is set only in onEach below, so it stays null until the returned flow is
     * collected and emits.
     */
    @Volatile
    var model: AudioCollectionModel? = null
        private set

    /**
     * Each version emission starts a new request, and flatMapLatest cancels the earlier one.
     * The content id goes into exactly one of the two id arguments, chosen by isVideo.
     */
    fun request(params: ContentParams): Flow<AudioCollectionModel?> = versionProvider.fromVersionFlow()
            .flatMapLatest { versionInfoData ->
                requesterContentCardFlow.getCollections(
                        versionInfoData.appVersion,
                        if (params.isVideo) params.contentId else null,
                        if (!params.isVideo) params.contentId else null,
                        0,
                        cache
                ).mapResultOrEmpty()
                        .transformLatest { collections ->
                    val firstCollection = collections.firstOrNull()
                    // transformLatest drops the items request for an older collections list once a
                    // new list arrives, so downstream only sees items of the newest first
                    // collection.
                    emitAll(
                            if (firstCollection != null) {
                                requesterFlow.getLightCollectionItems(
                                        firstCollection.id,
                                        versionInfoData.appVersion,
                                        20,
                                        null,
                                        cache
                                ).mapResultOrEmpty().map {
                                    AudioCollectionModel(
                                            firstCollection,
                                            firstCollection.title,
                                            it
                                    )
                                }
                            } else {
                                // Emitting null instead of nothing lets collectors and model see
                                // that there is no collection, which also clears a model left from
                                // an earlier emission.
                                flowOf(null)
                            }
                    )
                }
            }.onEach {
                // Each emission, null included, overwrites the previous value.
                model = it
            }

    /**
     * Its title field is a copy of collectionInfo.title, filled when the model is built above.
     */
    class AudioCollectionModel(
        val collectionInfo: LightCollectionInfo,
        val title: String,
        val items: Array<LightContent>
    )
}
