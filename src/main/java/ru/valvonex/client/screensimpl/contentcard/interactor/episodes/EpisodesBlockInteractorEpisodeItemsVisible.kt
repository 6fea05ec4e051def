package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent

/**
 *  Событие: В секции "Выбор серий" появились постеры.
 *  Работаем с Rocket.
 */
internal fun EpisodesBlockInteractor.onEpisodeItemsVisible(event: EpisodeItemsVisibleEvent) {
    // Skipped entirely while no season is selected; only the visible range is forwarded.
    mRocketInteractor.sendEpisodeItemsVisible(mCurrentSeason ?: return, event.range)
}
