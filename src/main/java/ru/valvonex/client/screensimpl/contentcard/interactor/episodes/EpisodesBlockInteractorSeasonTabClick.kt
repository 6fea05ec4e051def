package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent

/**
 *  Событие: Пользователь тыкнул на сезон в "Выбор сезонов"
 *  Работаем с UI, с Rocket.
 */

internal fun EpisodesBlockInteractor.onSeasonTabClick(event: SeasonTabClickEvent) {
    // Ignored until seasons are loaded.
    val seasons = mSeasonsDataInteractor.data ?: return
    // Position must lie within seasons, or this throws.
    mCurrentSeason = seasons[event.position]

    val position = event.position
    // The paid buttons are cleared at once; the block follows when the card, the seasons and the
    // new season's episodes have come.
    fireUseCase(Observable.combineLatest(
        mContentCardInfoInteractor.fireObservable(mContentParamsHolder.contentParams, true),
        mSeasonsDataInteractor.fireObservable(mContentParamsHolder.contentParams, true),
        getEpisodesObservable(EpisodesBlockModel()),
        EpisodesBlockCombiner(this)
    )
        .startWithItem(mStateInteractor.updateStateWithButtons(position))
        .doOnNext(StatePrefetchConsumer(this)),
        "episodes_tag"
    )

}
