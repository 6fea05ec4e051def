/*
 * Forwards a background expand-trailer click straight to the rocket interactor's matching handler.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

internal fun TrailerBlockInteractor.onBackgroundExpandTrailerClickEventAction() {
    with(receiver = this) {
        rocketInteractor.onBackgroundExpandTrailerClickEvent()
    }
}
