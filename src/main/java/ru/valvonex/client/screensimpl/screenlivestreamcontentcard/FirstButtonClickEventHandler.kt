/*
 * A tap on the first button is handled through the presenter's shared button handler, using the
 * first button's current state.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class FirstButtonClickEventHandler(
    private val presenter: LiveStreamContentCardScreenPresenter,
) {

    suspend fun handle(event: HomerFirstBtnClickEvent) {
        presenter.handleButtonClickEvent(presenter.mainBlockInteractor.firstButtonState)
    }
}
