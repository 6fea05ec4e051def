/*
 * On a back event, asks the rocket interactor to send its back event.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.BackEvent

internal suspend fun CatalogFilterScreenPresenter.sendBackRocketEventOnBack(
    backEvent: BackEvent
) {
    mRocketInteractor.sendBackRocketEvent()
}
