/*
 * Adapts the read-mark response flow into a ScreenState flow that fireUseCase can run, mapping
 * every upstream value through NotificationsClickReadCollector.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.screen.state.ScreenState

class NotificationsClickReadFlow(
    private val upstream: Flow<UnreadCountResponse>,
    private val presenter: NotificationsScreenPresenter,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Upstream is collected only here, once per collection of this flow.
        upstream.collect(
            NotificationsClickReadCollector(
                downstream = collector,
                presenter = presenter,
            )
        )
    }
}
