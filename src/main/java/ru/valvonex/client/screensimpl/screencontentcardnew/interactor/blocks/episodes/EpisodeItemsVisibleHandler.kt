/*
 * Reacts to a visible-range event on the episode list by building a rocket section for the current
 * season and sending a section impression with one poster element per visible episode. It reads
 * content info, the current season, the episodes and the rocket interactor from the shared
 * NewEpisodesBlockInteractor. Nothing is sent when content info, the season or the block model is
 * null, or when the range is not fully inside the list.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

/**
 * Обработчик событий видимости списка эпизодов.
 *
 * Шлёт impression о видимых постерах в рокет.
 */
internal class EpisodeItemsVisibleHandler(
    private val interactor: NewEpisodesBlockInteractor,
) {
    suspend operator fun invoke(event: EpisodeItemsVisibleEvent) {
        val contentInfo = interactor.contentInfo ?: return
        val rocketInteractor = interactor.rocketInteractor

        val currentRange = event.range
        val currentSeason = interactor.currentSeason
        val episodes = interactor.episodes

        /* Если сезон не выбран — нечего слать */
        currentSeason ?: return

        contentInfo.model?.let { blockModel ->
            val elementsParams = rocketInteractor.contentParamsHolder.contentParams
            val rocketSection = rocketInteractor.createSection(
                contentParams = elementsParams,
                mInfo = blockModel,
                season = currentSeason
            )

            // Both range ends must be valid indices; range 3..7 over 6 episodes fails because 7 is
            // outside 0..5, so no partial slice is sent.
            val elements = if (episodes.isNullOrEmpty() || currentRange.first !in episodes.indices || currentRange.last !in episodes.indices) {
                null
            } else {
                val visibleEpisodes = episodes.slice(currentRange)

                // The index counts from the start of the slice, so elementAt maps it back to the
                // list position; with range 2..4, index 0 becomes position 2 and is sent as 3.
                visibleEpisodes.mapIndexed { index, episode ->
                    val uiPosition = NewContentCardRocketInteractor.UiPosition(currentRange.elementAt(index))

                    // A null season_id is sent as 0.
                    RocketUiFactory.posterSeason(
                        elementsParams.contentId,
                        currentSeason.season_id ?: 0,
                        episode.id,
                        uiPosition.position + 1,
                        episode.title
                    )
                }.toTypedArray()
            }

            // When elements is null, no impression is sent.
            elements?.let { items ->
                rocketInteractor.contentCardRocketInteractor.sendSectionImpression(rocketSection, items)
            }
        }
    }
}
