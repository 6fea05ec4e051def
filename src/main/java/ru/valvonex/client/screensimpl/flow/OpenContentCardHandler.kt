/*
 * Reports an opened content card by title to the rocket interactor first, then passes the same
 * event to flow navigation.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent

internal class OpenContentCardHandler(
    private val presenter: FlowScreenPresenter
) {
    fun handle(event: FlowOpenContentCardEvent) {
        presenter.mRocketInteractor.handleOpenContentCard(event.title)
        presenter.mFlowNavigationInteractor.doBusinessLogic(event)
    }
}
