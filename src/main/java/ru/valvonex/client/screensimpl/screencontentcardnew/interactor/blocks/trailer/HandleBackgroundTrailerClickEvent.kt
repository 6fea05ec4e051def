/*
 * Forwards a background trailer click straight to the rocket interactor's matching handler.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

internal fun TrailerBlockInteractor.onBackgroundTrailerClickEventAction() {
    with(receiver = this) {
        rocketInteractor.onBackgroundTrailerClickEvent()
    }
}
