/*
 * Loads the available episodes of one season. The season's episode count is split into numbered
 * batches, each batch is requested with the current app version, and the batches are merged into
 * one list. Each batch flow runs the API error checks, drops emissions whose first episode number
 * repeats the last one, and keeps only available episodes. combine then re-emits the merged list
 * whenever any batch emits.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class EpisodesRepository @Inject constructor(
    val versionInfoProvider: VersionInfoProvider.Runner,
    val flowRequester: RequesterContentCardFlow,
    val cache: ICacheManager,
) {

    fun loadEpisodes(
        compilationId: Int,
        season: ContentCardSeason,
    ): Flow<List<ContentCardEpisode>> {
        val episodeCount = season.episode_count
        // Episodes are requested in batches of rhsSize, one flow per batch
        val rhsSize = 100
        // Each batch is an inclusive range of episode numbers, sent as from_num and to_num. If
        // divideAndCeil(250, 100) returns 3, the batches are 0..99, 100..199 and 200..299.
        val durationList = IntRange(0, MathUtils.divideAndCeil(episodeCount, rhsSize) - 1)
            .map { duration -> IntRange(duration * rhsSize, ((duration + 1) * rhsSize) - 1) }
            .map { range ->
                with(FlowUtils) {
                    versionInfoProvider
                        .fromVersionFlow()
                        .flatMapConcat { versionData ->
                            flowRequester.getVideosFromCompilation(
                                app_version = versionData.appVersion,
                                id = compilationId,
                                season_num = season.number,
                                from_num = range.first,
                                to_num = range.last,
                                cache = cache,
                            )
                        }
                        .betterErrorStackTrace()
                        .throwApiExceptionIfNoResult()
                        .throwApiExceptionIfServerError()
                        .filterAndMapNotNull()
                        .distinctUntilChangedBy { it.firstOrNull()?.episode }
                        .map { episodes -> episodes.filter { it.isAvailable() } }
                }
            }

        // combine emits nothing until every batch has emitted at least once. The merged list keeps
        // the batch order, and toSet drops later copies of equal episodes while keeping the first
        // one.
        return combine(*durationList.toTypedArray()) { arrayOfArray ->
            arrayOfArray.toList().flatten().toSet().toList()
        }
    }
}
