/*
 * Wraps the story read-mark response flow as a ScreenState flow for fireUseCase, routing every
 * upstream value through StoryClickReadCollector.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.models.screen.state.ScreenState

class StoryClickReadFlow(
    private val upstream: Flow<UnreadCountResponse>,
    private val presenter: NotificationsScreenPresenter,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Upstream is collected only here, and collect returns once upstream completes.
        upstream.collect(
            StoryClickReadCollector(
                downstream = collector,
                presenter = presenter,
            )
        )
    }
}
