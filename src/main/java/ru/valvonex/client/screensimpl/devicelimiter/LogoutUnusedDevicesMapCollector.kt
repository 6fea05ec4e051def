package ru.valvonex.client.screensimpl.devicelimiter

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.screen.state.ScreenState

/**
 * Emits into the enclosing flow builder's collector, so it must be called from that flow's own
 * coroutine.
 */
internal class LogoutUnusedDevicesMapCollector(
    private val unsafeFlowCollector: FlowCollector<ScreenState>,
) : FlowCollector<RequestResult<*>> {

    // Each logout result is passed on as a plain screen state; the result itself is not inspected
    override suspend fun emit(value: RequestResult<*>) {
        unsafeFlowCollector.emit(ScreenState())
    }
}
