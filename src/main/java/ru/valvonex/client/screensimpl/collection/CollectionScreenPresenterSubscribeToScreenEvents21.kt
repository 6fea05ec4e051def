/*
 * Reports a confirmed sort choice through the sort rocket interactor, without reloading items.
 */
package ru.valvonex.client.screensimpl.collection

import kotlin.Pair
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel

internal suspend fun CollectionScreenPresenter.onSortConfirmed(event: Pair<SortConfirmedEvent, SortModel>) {
    // Sends the title of mCurrentSortModel, which onSortModelSelected updates, not the title
    // carried in event.second.
    mSortRocketInteractor.confirm(
            event.first.buttonTitle,
            mCurrentSortModel?.title,
            provideRocketPage()
    )
}
