/*
 * Turns a source flow into a flow of ScreenState by collecting it through TeleportEventCollector.
 * Source items must be TeleportData, and each item yields one ScreenState.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

class TeleportEventFlow<T>(
    private val source: Flow<T>,
    private val onTeleportedBack: () -> Unit,
    private val presenter: TvChannelScreenPresenter
) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect(TeleportEventCollector(collector, onTeleportedBack, presenter))
    }

}
