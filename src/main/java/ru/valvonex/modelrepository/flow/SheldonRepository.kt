/*
 * Runs Sheldon requester calls with the app version taken from the version provider's flow. Each
 * version emission starts a requester call through flatMapMerge, so calls may run concurrently and
 * their results are merged into one flow. Each result is then unwrapped with get(), and a missing
 * value becomes null or false.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.UnfinishedFilters
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.pivi.SheldonPiviRequester

class SheldonRepository @Inject constructor(
    private val versionProvider: VersionInfoProvider.Runner,
    private val sheldonPiviRequester: SheldonPiviRequester
) {
    /**
     * The defaults ask for 20 items with no filters and no upcoming-episode or new-episode extras;
     * the requester gets every argument unchanged.
     */
    fun getUnfinished(
        limit: Int = 20,
        showUpcomingEpisode: Boolean = false,
        filtersInclude: UnfinishedFilters? = null,
        filtersExclude: UnfinishedFilters? = null,
        showNewEpisodesCount: Boolean = false,
    ): Flow<Array<UnfinishedContent>?> = versionProvider
        .fromVersionFlow()
        .flatMapMerge {
            sheldonPiviRequester.getUnfinished(
                it.appVersion,
                limit,
                showUpcomingEpisode,
                filtersInclude,
                filtersExclude,
                showNewEpisodesCount
            )
        }
        .map {
            // A null from get() yields a null array, not an empty one.
            it.get()?.unfinishedContent
        }


    fun deleteWatchHistory(
        contentId: Int?,
        compilationId: Int?,
        isCompilation: Boolean
    ) = versionProvider
        .fromVersionFlow()
        .flatMapMerge {
            sheldonPiviRequester.deleteWatchHistory(
                it.appVersion,
                false,
                contentId,
                compilationId,
                isCompilation
            )
        }
        .map {
            // A null result is reported as false.
            it.get() ?: false
        }
}
