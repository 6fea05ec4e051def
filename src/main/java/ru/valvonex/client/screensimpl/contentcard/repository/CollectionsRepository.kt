package ru.valvonex.client.screensimpl.contentcard.repository

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@StabilityInferred(parameters = 0)
class CollectionsRepository @Inject constructor(
    private val cache: ICacheManager,
    private val versionProvider: VersionInfoProvider.Runner,
    private val requesterContentCard: RequesterContentCard,
) {
    /**
     * Written on the emitting thread and read elsewhere; empty until the first filtered list
     * arrives.
     */
    @Volatile
    var collections: List<LightCollectionInfo> = emptyList()
        private set

    fun request(contentParams: ContentParams): Observable<List<LightCollectionInfo>> {
        // The content id goes in the first slot for video and the second otherwise, so one is
        // always null. A null result becomes an empty array; distinctUntilChanged drops an array
        // only when its content hash matches the previous one.
        return versionProvider.fromVersion()
            .flatMap { result ->
                requesterContentCard.getCollections(
                    result.appVersion,
                    if (contentParams.isVideo) contentParams.contentId else null,
                    if (contentParams.isVideo) null else contentParams.contentId,
                    cache
                )
            }.map { result ->
                result.get() ?: emptyArray()
            }
            .distinctUntilChanged { it -> it.contentHashCode() }
            .map { collections ->
                // keep only collections that have an image in the required format
                collections.filter { collection ->
                    collection.images?.any { image ->
                        image.content_format == "CollectionImage-1580x1770"
                    } == true
                }
            }.doOnNext {
                collections = it
            }
    }

    companion object
}
