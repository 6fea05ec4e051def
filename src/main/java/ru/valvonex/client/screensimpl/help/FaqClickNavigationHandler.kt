/*
 * Handles the navigation side of a FAQ click, while FaqRocketReporter records the same event. No
 * checks are made before forwarding.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.FaqClickEvent

/** Passes FAQ clicks to [HelpScreenPresenter.mNavigationInteractor]. */
internal class FaqClickNavigationHandler(
    private val presenter: HelpScreenPresenter,
) {

    suspend fun handle(event: FaqClickEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
