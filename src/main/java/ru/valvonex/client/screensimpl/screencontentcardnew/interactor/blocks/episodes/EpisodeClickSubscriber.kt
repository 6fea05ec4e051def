/*
 * On an episode click, finds the episode at the clicked position and its season by number, picks
 * cached button info and the episode's watch time, then reports to navigation and afterwards to
 * the rocket interactor; any missing required piece of state stops it silently.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor

internal class EpisodeClickSubscriber(
    private val interactor: NewEpisodesBlockInteractor,
) {

    suspend operator fun invoke(event: EpisodeClickEvent) {
        val contentInfo = interactor.contentInfo ?: return
        val body = contentInfo.model ?: return
        val episodes = interactor.episodes ?: return
        // A position outside the episodes list yields null and ends the handler.
        val clickedEpisode = episodes.getOrNull(event.position) ?: return
        val productOptions = interactor.seasonProductOptions ?: return
        val seasons = interactor.seasons ?: return
        val clickedSeason = seasons.firstOrNull { it.number == clickedEpisode.season } ?: return

        // Seasons buttons are used when they have blocks, otherwise the main buttons
        val cachedMainButtonsInfo = interactor.homerButtonsInteractor.cachedButtonsInfoMap[HomerButtonsInteractor.ButtonsType.SEASONS] as? HomerButtonsInteractor.ButtonsInfo
        // A missing entry, a value of another type or an empty block list all fall back to MAIN,
        // whose response may itself be null.
        val cachedSeasonsButtonsInfo = if (cachedMainButtonsInfo?.homerResponse?.blocks?.isNotEmpty() == true) {
            cachedMainButtonsInfo
        } else {
            interactor.homerButtonsInteractor.cachedButtonsInfoMap[HomerButtonsInteractor.ButtonsType.MAIN] as? HomerButtonsInteractor.ButtonsInfo
        }?.homerResponse


        // Null when no watch-time list exists or no entry matches the episode id.
        val currentEpisodeWatchTimeInfo = interactor.episodesWatchTime?.firstOrNull { it.id == clickedEpisode.id }

        interactor.navigationInteractor.onEpisodeClicked(event.position, body, clickedEpisode, clickedSeason, cachedSeasonsButtonsInfo, productOptions, currentEpisodeWatchTimeInfo)
        interactor.rocketInteractor.onEpisodeClicked(event.position, body, clickedSeason, clickedEpisode)
    }
}
