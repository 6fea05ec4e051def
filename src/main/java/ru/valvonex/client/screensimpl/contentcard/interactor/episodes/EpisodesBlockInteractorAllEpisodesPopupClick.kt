package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent

/**
 *  Событие: Пользователь тыкнул на секцию "Все серии" в "Выбор сезонов".
 *  Работаем с Navigation.
 */

internal fun EpisodesBlockInteractor.onAllEpisodesPopupClick(event: AllEpisodesClickEvent) {
    // With no season selected the popup is not opened; the event's fields go unused.
    mNavigationInteractor.onAllEpisodesPopupClick(
        mContentParamsHolder.contentParams,
        mCurrentSeason ?: return
    )
}
