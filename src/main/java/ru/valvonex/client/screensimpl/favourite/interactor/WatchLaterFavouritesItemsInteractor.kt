/*
 * Loads the user's favourites for the watch-later list once version info arrives, keeps the latest
 * result in contents and queues its posters for prefetching. Every value from the version runner
 * starts a new uncached request, and flatMapMerge merges the results into one stream. Server
 * errors and missing results are raised as API exceptions before nulls are filtered out, so only
 * non-null arrays reach the final map.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterFavouritesFlow
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class WatchLaterFavouritesItemsInteractor @Inject constructor(
    private val prefetcher: Prefetcher,
    private val versionInfoProviderRunner: VersionInfoProvider.Runner
) {
    /**
     * Empty until the first successful response. After that, it is overwritten by every response,
     * so readers see either an empty array or the last array to arrive.
     */
    var contents: Array<UserlistContent> = arrayOf()

    fun loadWatchLater(): Flow<Array<UserlistContent>> =
        versionInfoProviderRunner.fromVersionFlow()
            .flatMapMerge { data ->
                FlowUtils.filterAndMapNotNull(
                    FlowRequester.getWithFlowNoCache(
                        MapiRetrofitArrayRequest(
                            RequesterFavouritesFlow.generalApi.getUserFavourites(
                                0,
                                10,
                                0,
                                1,
                                JacksonJsoner.getFieldsParameter(UserlistContent::class.java),
                                DefaultParams(data.first)
                            ),
                            null,
                            UserlistContent::class.java
                        ),
                        true
                    )
                        .throwApiExceptionIfServerError()
                        .throwApiExceptionIfNoResult()
                )
                    .map { items: Array<UserlistContent> ->
                        // Keep the latest items and prefetch their posters
                        this.contents = items
                        // Poster prefetch is queued before the items are passed downstream, so
                        // image loading can start while the screen renders the list.
                        prefetcher.enque(PosterUtils.getContentPosterUrls(items))
                        items
                    }
            }
}
