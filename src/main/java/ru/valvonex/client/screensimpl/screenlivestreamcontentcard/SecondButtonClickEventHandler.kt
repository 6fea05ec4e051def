/*
 * A tap on the second button is handled through the presenter's shared button handler, using the
 * second button's current state.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class SecondButtonClickEventHandler(
    private val presenter: LiveStreamContentCardScreenPresenter,
) {

    suspend fun handle(event: HomerSecondBtnClickEvent) {
        presenter.handleButtonClickEvent(presenter.mainBlockInteractor.secondButtonState)
    }
}
