/*
 * Opens a clicked episode: gathers the episode, card, product options and watch history, navigates
 * to it, then reports the click to Rocket.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

/**
 *  Событие: Пользователь открыл серию в секции "Выбор серий".
 *  Работаем с Navigation, с Rocket.
 */

internal fun EpisodesBlockInteractor.onEpisodeClickEvent(event: EpisodeClickEvent) {
    // getOrNull turns an out-of-range position into null, so the click is ignored instead of
    // throwing.
    val episode = mNavigationInteractor.episodesDataInteractor.data?.getOrNull(event.position)
    val contentCard =  mNavigationInteractor.contentCardInfoInteractor.data
    val productOptions = mNavigationInteractor.episodeProductOptionsInteractor.data
    val episodeHistory = episode?.let { mEpisodeWatchTimeDataInteractor.findById(it.id) }

    // Without all three, neither navigation nor Rocket is called.
    if (episode != null && contentCard != null && productOptions != null) {
        mNavigationInteractor.onEpisodeClick(mCurrentSeason, episode, contentCard, productOptions, episodeHistory)

        // With a null season, navigation has still run above; only this Rocket event is skipped.
        mRocketInteractor.sendEpisodeClickEvent(
            event.position,
            mCurrentSeason ?: return
        )
    }
}
