/*
 * Handles a toolbar back click by reporting a cancel to the rocket with section and parents, then
 * closing the current screen.
 */
package ru.valvonex.client.screensimpl.contextmenu

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal suspend fun ContextMenuScreenPresenter.handleToolBarBackClick(event: ToolBarBackClickEvent) {
    rocketInteractor.let {
        it.rocket.cancel(
            it.provideRocketSection(),
            *it.buildParents()
        )
    }
    navigator.closeCurrent()
}
