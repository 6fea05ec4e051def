package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent

/**
 *  Событие: Пользователь тыкнул на секцию "Все серии" в "Выбор сезонов".
 *  Работаем с Rocket.
 */

internal fun EpisodesBlockInteractor.onAllEpisodesRocketClick(event: AllEpisodesClickEvent) {
    // Rocket side of the same click; skipped while no season is selected.
    mRocketInteractor.sendAllEpisodesClickEvent(mCurrentSeason ?: return)
}
