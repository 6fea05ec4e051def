/*
 * Passes each unread count returned after a click read mark to the notifications controller, then
 * emits a fresh default ScreenState to the downstream collector, in that order.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.screen.state.ScreenState

class NotificationsClickReadCollector(
    private val downstream: FlowCollector<ScreenState>,
    private val presenter: NotificationsScreenPresenter,
) : FlowCollector<UnreadCountResponse> {
    override suspend fun emit(value: UnreadCountResponse) {
        presenter.notificationsController.onUnreadCountUpdated(value)
        val newState = ScreenState()
        downstream.emit(newState)
    }
}
