/*
 * Maps a visibility event for one of three live-stream button types to the matching button state
 * on the presenter's main block interactor, then hands that state to the presenter.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard


// passes the state of the shown button to the presenter
internal class ButtonVisibleEventHandler(
    private val screenPresenter: LiveStreamContentCardScreenPresenter
) {
    suspend operator fun invoke(event: ButtonVisibleEvent) {
        // Each state is read from the interactor when the event arrives, not stored in this
        // handler.
        when (event.type) {
            LiveStreamButtonType.FIRST_BUTTON -> {
                screenPresenter.handleButtonVisibleEvent(screenPresenter.mainBlockInteractor.firstButtonState)
            }

            LiveStreamButtonType.SECOND_BUTTON -> {
                screenPresenter.handleButtonVisibleEvent(screenPresenter.mainBlockInteractor.secondButtonState)
            }

            LiveStreamButtonType.MAIN_BUTTON -> {
                screenPresenter.handleButtonVisibleEvent(screenPresenter.mainBlockInteractor.mainButtonState)
            }
        }
    }
}
