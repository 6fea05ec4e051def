/*
 * Adapts a TeleportData flow into a ScreenState flow. Each collect wraps the given collector in a
 * fresh TeleportedBackCollector and collects upstream through it, so no work starts until
 * collection.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.events.TeleportData
import ru.valvonex.models.screen.state.ScreenState

class TeleportedBackFlow(private val upstream: Flow<TeleportData>,
                         private val onTeleportedBack: () -> Unit,
                         private val presenter: VerticalSeriesPlayerScreenPresenter) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(TeleportedBackCollector(collector, onTeleportedBack, presenter))
    }
}
