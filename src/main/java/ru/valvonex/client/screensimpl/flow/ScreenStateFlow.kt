/*
 * Presents a ProductOptions flow as a ScreenState flow; each collect call collects the source
 * once, routing values through a ScreenStateCollector.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.state.ScreenState

class ScreenStateFlow(
    private val flow: Flow<ProductOptions>,
) : Flow<ScreenState> {
    override suspend fun collect(
        collector: FlowCollector<ScreenState>,
    ) {
        flow.collect(ScreenStateCollector(collector))
    }
}
