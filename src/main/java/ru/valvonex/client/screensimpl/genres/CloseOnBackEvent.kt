/*
 * Handles a back event by closing the screen through the navigation interactor.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.BackEvent

internal suspend fun GenresScreenPresenter.closeOnBackEvent(event: BackEvent) {
    this@closeOnBackEvent.mNavigationInteractor.close()
}
