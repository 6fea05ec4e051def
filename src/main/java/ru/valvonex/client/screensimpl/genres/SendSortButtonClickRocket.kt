/*
 * Reports a sort button click through the sort rocket interactor, on the page that
 * provideRocketPage supplies.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.SortButtonClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun GenresScreenPresenter.sendSortButtonClickRocket(event: SortButtonClickEvent) {
    // The button title is the current sort model's full title, or null when no sort model is set.
    this@sendSortButtonClickRocket.mSortRocketInteractor.mRocket.click(
            RocketUiFactory.primaryButton("sort_button", this@sendSortButtonClickRocket.mCurrentSortModel?.titleFull),
            RocketBaseEvent.Details.EMPTY,
            this@sendSortButtonClickRocket.provideRocketPage()
    )
}
