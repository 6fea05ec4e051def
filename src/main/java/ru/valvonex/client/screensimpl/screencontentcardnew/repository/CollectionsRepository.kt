/*
 * Requests the collections for a content card once per emitted app version and keeps the latest
 * filtered result. The content id fills the first id slot for video and the second otherwise; a
 * null response becomes an empty array, and only collections with an image of one content format
 * are kept and stored.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

class CollectionsRepository @Inject constructor(
    val cache: ICacheManager,
    val versionProvider: VersionInfoProvider.Runner,
    val requesterContentCardFlow: RequesterContentCardFlow
) {
    companion object {
        const val CF_TYPE = 19
    }

    /**
     * Volatile so a value written in onEach is visible to other threads; it stays empty until the
     * flow from request is collected.
     */
    @Volatile
    var collections: Array<out LightCollectionInfo> = emptyArray()
    fun request(params: ContentParams): Flow<Array<LightCollectionInfo>> {
        // flatMapMerge runs the requests for successive versions concurrently, so their results
        // can arrive interleaved.
        return versionProvider
            .fromVersionFlow()
            .flatMapMerge { data ->
                requesterContentCardFlow.getCollections(
                    data.appVersion,
                    if (params.isVideo) params.contentId else null,
                    if (params.isVideo) null else params.contentId,
                    CF_TYPE,
                    cache,
                )
            }
            .map { response -> response.get() ?: emptyArray() }
            // Keep only collections that have the large collection image
            .map { collections -> collections.filter { it.images?.any { img -> img.content_format == "CollectionImage-1380x1770" } == true }.toTypedArray() }
            .onEach { collections = it }
    }
}
