/*
 * Logs an impression of the sort settings section when the sort button is clicked.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.SortButtonClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun GenresScreenPresenter.sendSortButtonImpression(event: SortButtonClickEvent) {
    // The section title is the current sort model's short title, or null if none is set; the
    // element list and details are empty.
    this@sendSortButtonImpression.mSortRocketInteractor.mRocket.sectionImpression(
            RocketUiFactory.sortSettings(this@sendSortButtonImpression.mCurrentSortModel?.title),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            this@sendSortButtonImpression.provideRocketPage()
    )
}
