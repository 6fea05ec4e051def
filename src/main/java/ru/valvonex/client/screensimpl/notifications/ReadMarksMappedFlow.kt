/*
 * Adapts an unread-count flow into a ScreenState flow. Nothing runs until collection, which then
 * drives the source through a ReadMarksMappedCollector bound to the same ids and presenter.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.screen.state.ScreenState

internal class ReadMarksMappedFlow(
    private val thisUnsafeTransform: Flow<UnreadCountResponse>,
    private val ids: List<Int>,
    private val presenter: NotificationsScreenPresenter,
) : Flow<@JvmSuppressWildcards ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        thisUnsafeTransform.collect(ReadMarksMappedCollector(collector, ids, presenter))
    }
}
