/*
 * Reports a back event to the rocket, passing the interactor's section and its parents spread as
 * varargs.
 */
package ru.valvonex.client.screensimpl.contextmenu

import ru.valvonex.client.arch.event.BackEvent

internal suspend fun ContextMenuScreenPresenter.handleBackEvent(event: BackEvent) {
    rocketInteractor.let {
        it.rocket.back(it.provideRocketSection(), *it.buildParents())
    }
}
