package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.utils.MathUtils

class EpisodesDataInteractorLoadCombine(
    private val flowArray: Array<Flow<Array<ContentCardEpisode>>>
) : Flow<List<ContentCardEpisode>> {
    /**
     * Nothing is emitted until every season flow has emitted once. After that, any season's update
     * re-emits all episodes flattened in array order, keeping only those where isAvailable is
     * true. With no flows (a season of no episodes) one empty list is emitted instead.
     */
    override suspend fun collect(collector: FlowCollector<List<ContentCardEpisode>>) =
        if (flowArray.isEmpty()) collector.emit(emptyList()) else combine(*flowArray) { seasonEpisodes ->
            seasonEpisodes
                .asSequence()
                .flatMap { it.asSequence() }
                .filter { it.isAvailable() }
                .toList()
        }.collect(collector)
}

private const val EPISODES_BATCH = 100

/**
 * The available episodes of one season of the card's content, asked for in batches of 100 episode
 * numbers (0..99, 100..199, ...) as the season popup asks for them; the batches are joined in
 * order once each has answered. EpisodesDataInteractor is in the gated build, so this stands
 * beside it.
 */
fun EpisodesDataInteractor.load(season: ContentCardSeason): Flow<List<ContentCardEpisode>> =
    EpisodesDataInteractorLoadCombine(
        Array(MathUtils.divideAndCeil(season.episode_count, EPISODES_BATCH)) { batch ->
            contentInfoRepository.loadEpisodes(
                contentParamsHolder.contentParams.contentId,
                season.number,
                batch * EPISODES_BATCH,
                (batch + 1) * EPISODES_BATCH - 1
            )
        }
    )
