/*
 * Handles the answer from the preorder cancellation popup: when the answer allows it, runs the
 * cancel interactor for the held content and passes the mapped result to the presenter as
 * CancelPreorderState.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.fadedcontent.state.CancelPreorderState
import ru.valvonex.constants.PopupTypes
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PopupConstructorInitData

internal class CancelPreorderResultCallback(
    private val presenter: FadingContentScreenPresenter,
    private val content: IContent
) : ScreenResultCallback {
    override fun onResult(data: Any?) {
        if (data is PopupConstructorInitData) {
            // The popup type is compared by reference. Any selected answer other than 1 goes
            // ahead, and every other result is ignored.
            if (data.popupType === PopupTypes.CONFIRM_PREORDER_CANCELLATION && (data.selectedAnswer != 1)) {
                presenter.fireUseCase(
                    presenter.mCancelPreorderInteractor.doBusinessLogic(content)
                        .map(CancelPreorderMapper)
                        .doOnNext(CancelPreorderConsumer(presenter)),
                    CancelPreorderState::class.java
                )
            }
        }
    }
}
