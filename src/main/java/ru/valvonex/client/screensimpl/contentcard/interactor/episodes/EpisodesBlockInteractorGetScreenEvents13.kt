/*
 * Starts an episode download: the episode is looked up by the event's position in
 * episodesDataInteractor and passed, with card info, current season and product options, to
 * onDownloadEpisodeClick.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent
import ru.valvonex.utils.Assert

/**
 * Скачивание эпизода
 */
class EpisodesBlockInteractorGetScreenEvents13(
    private val interactor: EpisodesBlockInteractor
) {
    suspend operator fun invoke(event: DownloadEpisodeClickEvent) {
        val navigationInteractor = interactor.mNavigationInteractor
        val position = event.position
        val season = interactor.mCurrentSeason
        // The asserts cover card info, season data and current episode, but the code below reads
        // card info, product options and the episode at position, so those null checks decide
        // whether the download starts.
        Assert.assertTrue(navigationInteractor.contentCardInfoInteractor.hasData())
        Assert.assertTrue(navigationInteractor.seasonDataInteractor.hasData())
        Assert.assertTrue(navigationInteractor.currentEpisodeInteractor.hasData())
        if (season != null) {
            navigationInteractor.contentCardInfoInteractor.data?.let { cardInfo ->
                navigationInteractor.episodeProductOptionsInteractor.data?.let { productOptions ->
                    navigationInteractor.episodesDataInteractor.getData(position)?.let { episode ->
                        navigationInteractor.onDownloadEpisodeClick(cardInfo, episode, season, productOptions)
                    }
                }
            }
        }
    }
}
