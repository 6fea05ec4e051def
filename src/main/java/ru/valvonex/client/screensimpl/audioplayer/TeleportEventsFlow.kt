/*
 * Adapts a stream of teleport events into screen states. Each collect call runs upstream through a
 * new TeleportEventsCollector, so every collector gets its own run of upstream.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.events.TeleportData
import ru.valvonex.models.screen.state.ScreenState

class TeleportEventsFlow(
    upstream: Flow<TeleportData>,
    presenter: AudioPlayerScreenPresenter,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>): Unit = upstream.collect(
        TeleportEventsCollector(
            collector,
            presenter,
        ),
    )

    private val upstream: Flow<TeleportData> = upstream
    private val presenter: AudioPlayerScreenPresenter = presenter
}
