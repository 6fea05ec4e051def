package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.utils.MathUtils

/**
 * One instance is shared per BasePresenterScope.
 */
@BasePresenterScope
class EpisodesDataInteractor @Inject constructor(
    val contentInfoRepository: ContentInfoRepository,
    val contentParamsHolder: ContentParamsHolder,
) {
    /**
     * The available episodes of one season of the card's content, asked for in batches of 100
     * episode numbers (0..99, 100..199, ...) as the season popup asks for them; the batches are
     * joined in order once each has answered.
     */
    fun load(season: ContentCardSeason): Flow<List<ContentCardEpisode>> =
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

    companion object {
        private const val EPISODES_BATCH = 100
    }
}
