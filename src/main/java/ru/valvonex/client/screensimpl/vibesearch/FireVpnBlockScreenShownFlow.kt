/*
 * Wraps each Boolean from the upstream flow in a new VpnBlockScreenShownState with isShown set to
 * that value, and emits one state per upstream value, in order.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.VpnBlockScreenShownState

class FireVpnBlockScreenShownFlow(
    private val upstream: Flow<Boolean>,
) : Flow<VpnBlockScreenShownState> {
    override suspend fun collect(collector: FlowCollector<VpnBlockScreenShownState>) {
        upstream.collect {
            collector.emit(VpnBlockScreenShownState().apply { isShown = it })
        }
    }
}
