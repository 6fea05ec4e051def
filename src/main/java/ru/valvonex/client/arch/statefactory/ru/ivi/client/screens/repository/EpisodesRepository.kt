/*
 * Loads a season's episodes by splitting its episode count into consecutive index ranges of
 * EPISODE_PAGE_SIZE_LARGE, building one request flow per range, and merging the latest result of
 * every range into a single list. Each batch flow waits for the app version, requests its range
 * with the cache manager, passes the result through the mapi error checks, drops repeats by
 * content hash and keeps only available episodes.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.MathUtils

@BasePresenterScope
@StabilityInferred(parameters = 0)
class EpisodesRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val flowRequester: RequesterContentCardFlow,
    private val cache: ICacheManager,
) {
    fun loadEpisodes(
        compilationId: Int,
        season: ContentCardSeason,
    ): Flow<List<ContentCardEpisode>> {
        // Episodes are requested in fixed-size batches, one flow per index range
        val batchCount = MathUtils.divideAndCeil(season.episode_count, EPISODE_PAGE_SIZE_LARGE)
        // Example: episode_count 250 gives divideAndCeil(250, 100), so three ranges: 0..99,
        // 100..199 and 200..299.
        val episodeRanges = List(batchCount) { index ->
            val firstEpisodeIndex = index * EPISODE_PAGE_SIZE_LARGE
            // The end index is inclusive, so the last range can reach past episode_count; the
            // request still asks for the full range.
            firstEpisodeIndex..firstEpisodeIndex + EPISODE_PAGE_SIZE_LARGE - 1
        }

        val episodesFlows: List<Flow<List<ContentCardEpisode>>> =
            episodeRanges.map { episodesRange ->
                loadEpisodesBatch(
                    compilationId,
                    season.number,
                    episodesRange.first,
                    episodesRange.last,
                )
            }
        // combine emits only after every batch flow has emitted once, then again whenever any
        // batch changes; toSet drops episodes repeated across batches by equality and keeps
        // first-seen order.
        return combine(episodesFlows) { batches ->
            batches.toList().flatten().toSet().toList()
        }
    }

    /**
     * The content-hash check runs before the availability filter, so an unchanged response does
     * not make combine rebuild the merged list.
     */
    private fun loadEpisodesBatch(
        compilationId: Int,
        season: Int,
        from: Int,
        to: Int,
    ): Flow<List<ContentCardEpisode>> = with(FlowUtils) {
        // flatMapConcat collects each version's request flow to completion before it starts the
        // request for the next version.
        versionInfoProvider.fromVersionFlow()
            .flatMapConcat { versionData ->
                flowRequester.getVideosFromCompilation(
                    versionData.appVersion,
                    compilationId,
                    season,
                    from,
                    to,
                    cache,
                )
            }
            .betterErrorStackTrace()
            .throwApiExceptionIfNoResult()
            .throwApiExceptionIfServerError()
            .filterAndMapNotNull()
            .distinctUntilChangedBy { it.contentHashCode() }
            .map { episodes ->
                episodes.filter { episode -> episode.isAvailable() }
            }
    }

    companion object {
        private const val EPISODE_PAGE_SIZE_LARGE = 100
    }
}
