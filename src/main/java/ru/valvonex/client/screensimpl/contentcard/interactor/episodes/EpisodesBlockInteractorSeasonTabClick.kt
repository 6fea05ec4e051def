package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.models.content.ContentCardModel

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
    // Button state is emitted at once; later items come only after all three sources emit, keeping
    // just the card model.
    fireUseCase(Observable.combineLatest(
        mContentCardInfoInteractor.fireObservable(mContentParamsHolder.contentParams, true),
        mSeasonsDataInteractor.fireObservable(mContentParamsHolder.contentParams, true),
        getEpisodesObservable(),
        Function3<ContentCardModel, Any, Any, ContentCardModel> { cardModel, _, _ -> cardModel }
    )
        .startWithItem(mStateInteractor.updateStateWithButtons(position))
        .doOnNext { cardModel -> mRocketInteractor.sendShowKinoboxButtonIfNeeded(cardModel) },
        "episodes_tag"
    )

}
