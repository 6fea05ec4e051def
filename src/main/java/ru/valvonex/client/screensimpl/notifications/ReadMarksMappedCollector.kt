/*
 * Collects the unread-count responses of a read-mark request and emits one empty ScreenState
 * downstream for each.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.screen.state.ScreenState

internal class ReadMarksMappedCollector(
    private val thisUnsafeFlow: FlowCollector<ScreenState>,
    private val ids: List<Int>,
    private val presenter: NotificationsScreenPresenter,
) : FlowCollector<UnreadCountResponse> {
    override suspend fun emit(value: UnreadCountResponse) {
        for (id in ids) {
            // Recording the ids lets later visible-key scans skip notifications already sent for
            // marking.
            presenter.readMarkIds.add(id)
        }
        presenter.notificationsController.onUnreadCountUpdated(value)
        // Counting down releases a handler waiting on readMarkLatch, so the next batch can
        // proceed.
        presenter.readMarkLatch.countDown()
        thisUnsafeFlow.emit(ScreenState())
    }
}
