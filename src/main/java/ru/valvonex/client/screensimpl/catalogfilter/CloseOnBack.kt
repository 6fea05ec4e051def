/*
 * On a back event, closes the screen through the navigation interactor.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.BackEvent

internal suspend fun CatalogFilterScreenPresenter.closeOnBack(
    backEvent: BackEvent
) {
    mNavigationInteractor.close()
}
