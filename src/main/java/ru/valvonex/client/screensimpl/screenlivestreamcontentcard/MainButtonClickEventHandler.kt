/*
 * A tap on the main button is handled through the presenter's shared button handler, using the
 * main button's current state.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class MainButtonClickEventHandler(
    private val presenter: LiveStreamContentCardScreenPresenter,
) {

    suspend fun handle(event: HomerMainBtnClickEvent) {
        presenter.handleButtonClickEvent(presenter.mainBlockInteractor.mainButtonState)
    }
}
