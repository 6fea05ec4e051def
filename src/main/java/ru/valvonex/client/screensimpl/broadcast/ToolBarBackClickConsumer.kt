/*
 * Forwards each toolbar back click unchanged to the owning presenter's navigation interactor, with
 * no rocket event sent.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickConsumer(
    private val owner: BroadcastScreenPresenter
) : Consumer<ToolBarBackClickEvent> {
    override fun accept(event: ToolBarBackClickEvent) {
        owner.mNavigationInteractor.doBusinessLogic(event)
    }
}
