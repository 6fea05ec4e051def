/*
 * Forwards a back event from the profile screen to the presenter's navigation interactor,
 * unchanged.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.BackEvent

internal class SubscribeToScreenEvents1(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: BackEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
