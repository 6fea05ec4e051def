/*
 * Fetches chat-related broadcast, collection, content, video and season data as RxJava
 * Observables. Every method except the broadcast one first takes the app version from the version
 * runner and builds its request from it. Results flagged by fromCache() are dropped, so
 * subscribers mostly see network results. The first-video method is the exception: it also keeps a
 * cached result that is not empty. Broadcast info and collection info are each patched in place
 * with data from a second request before the primary result is emitted.
 */
package ru.valvonex.client.screensimpl.chat.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionCount
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.content.Video

/**
 * Keeps no state of its own beyond the two injected sources, so one instance can serve every call
 * within the presenter scope.
 */
@BasePresenterScope
class ChatContentRepository @Inject constructor(
    val mVersionRunner: VersionInfoProvider.Runner,
    val mBroadcastsRepository: BroadcastsRepository,
) {

    /**
     * zip pairs the n-th non-cached broadcast info with the n-th status result, and completes when
     * either source completes. Cached info emissions are removed before pairing, so they never use
     * up a status emission.
     */
    fun getBroadcastInfoNotFiltered(id: Int): Observable<RequestResult<BroadcastInfo>> =
        Observable.zip(
            mBroadcastsRepository.getBroadcastWithCustomErrorHandling(id)
                .filter { broadcastInfoRequestResult -> !broadcastInfoRequestResult.fromCache() },
            mBroadcastsRepository.getBroadcastStatusNotFiltered(id),
        ) { broadcastInfoRequestResult, broadcastStatusRequestResult ->
            val broadcastInfo = broadcastInfoRequestResult.get()
            // Either value may be null; in that case the info is emitted unchanged and the status
            // result is discarded.
            val broadcastStatus = broadcastStatusRequestResult.get()

            // Copy the current stream status onto the broadcast info
            if (broadcastInfo != null && broadcastStatus != null) {
                broadcastInfo.videostream_status = broadcastStatus.videostream_status
            }

            // The info result wrapper is returned, so the status result contributes only its
            // stream status value.
            broadcastInfoRequestResult
        }

    /**
     * Requests run in sequence: version, then collection info, then a catalog-count request built
     * for each info result, then a merge. The cache filter runs last, so a cached info result
     * still triggers a count request before being dropped.
     */
    fun getCollectionInfoNotFiltered(id: Int): Observable<RequestResult<CollectionInfo>> =
        mVersionRunner
            .fromVersion()
            .flatMap { pair ->
                val appVersion = pair.first
                Requester
                    .getCollectionInfoRx(
                        appVersion,
                        id,
                        null)
                    .flatMap { collectionInfoRequestResult ->
                        val catalogCountFields = JacksonJsoner.getFieldsParameter(CollectionCount::class.java)
                        val apiParams = DefaultParams(appVersion)

                        IviHttpRequester.getWithRxNoCache(
                            MapiRetrofitRequest(
                                Requester.GENERAL_API.getCollectionCatalog(
                                    id,
                                    null,
                                    null,
                                    catalogCountFields,
                                    apiParams),
                                null,
                                CollectionCount::class.java,
                                false),
                            true)
                            .map { catalogCountRequestResult ->
                                val collectionInfo = collectionInfoRequestResult.get()
                                val catalogCount = catalogCountRequestResult.get()

                                // Fill in the catalog count only when the collection info has none
                                if (collectionInfo != null) {
                                    // Example: an info catalog_count of 0 with a fetched count of
                                    // 12 becomes 12. An existing count of 5 is kept even if the
                                    // fetched count differs.
                                    if (catalogCount != null
                                        && collectionInfo.catalog_count == 0) {
                                        collectionInfo.catalog_count = catalogCount.count
                                    }
                                }

                                collectionInfoRequestResult
                            }
                    }
            }
            .filter { collectionInfoRequestResult -> !collectionInfoRequestResult.fromCache() }

    /**
     * The return type is Observable<*>, so callers must cast the elements. isContent is passed
     * straight to the requester.
     */
    fun getContentOrCompilationInfoNotFiltered(id: Int, isContent: Boolean): Observable<*> =
        mVersionRunner
            .fromVersion()
            .flatMap { pair ->
                val appVersion = pair.first
                Requester.getContentInfoRx(
                    appVersion,
                    id,
                    isContent,
                    false,
                    false,
                    null,
                    UserlistContent::class.java)
            }
            .filter { compilationInfoRequestResult -> !compilationInfoRequestResult.fromCache() }

    /**
     * A network result always passes the filter. A cached result passes only when notEmpty() is
     * true, so a cached non-empty list can arrive ahead of the network one.
     */
    fun getFirstVideoForSeasonNotFiltered(id: Int, seasonId: Int): Observable<RequestResult<Array<Video>>> =
        mVersionRunner
            .fromVersion()
            .flatMap { pair ->
                val appVersion = pair.first
                Requester
                    .videosFromCompilationRx(
                        appVersion,
                        id,
                        seasonId,
                        0,
                        1,
                        true,
                        null,
                        true)
            }
            .filter { compilationVideosInfoRequestResult ->
                !compilationVideosInfoRequestResult.fromCache()
                        || compilationVideosInfoRequestResult.notEmpty()
            }

    /**
     * Uses getWithRx rather than the no-cache variant, so cached results can be produced, but the
     * filter then drops them.
     */
    fun getSeasonInfoNotFiltered(id: Int): Observable<RequestResult<PurchasedSeason>> =
        mVersionRunner
            .fromVersion()
            .flatMap { pair ->
                val appVersion = pair.first
                val apiParams = DefaultParams(appVersion)

                IviHttpRequester.getWithRx(
                    MapiRetrofitRequest(
                        Requester.GENERAL_API.getSeasonInfo(
                            id,
                            apiParams),
                        null,
                        PurchasedSeason::class.java,
                        false))
            }
            .filter { purchasedSeasonRequestResult -> !purchasedSeasonRequestResult.fromCache() }
}
