/*
 * Passes a toolbar back click to the navigation interactor unchanged, so the interactor decides
 * where to go.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickHandler(
    private val presenter: EditProfileScreenPresenter,
) {

    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
