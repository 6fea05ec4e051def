/*
 * Sets the else broadcasts rocket interactor's stored range to -1 when that list leaves view, so
 * the next visible range is reported as new.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.events.ElseItemsInvisibleScreenEvent

class ElseItemsInvisibleConsumer(private val presenter: BroadcastScreenPresenter) : Consumer<ElseItemsInvisibleScreenEvent> {
    override fun accept(event: ElseItemsInvisibleScreenEvent) {
        presenter.mElseBroadcastsRocketInteractor.mFromPosition = -1
        presenter.mElseBroadcastsRocketInteractor.mToPosition = -1
    }
}
