package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent

/**
 *  Событие: В секции "Выбор сезонов" появиласьR-кнопка справа
 *  Работаем Rocket.
 */
internal fun EpisodesBlockInteractor.onSeasonSecondPaidButtonVisible(event: SeasonSecondPaidButtonVisibleEvent) {
    // Sends nothing until a season is selected; the event's own fields are not read.
    mRocketInteractor.sendSeasonSecondPaidButtonVisible(mCurrentSeason ?: return)
}
