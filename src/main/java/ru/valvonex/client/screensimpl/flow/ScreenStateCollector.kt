/*
 * Adapts a ScreenState collector to take ProductOptions: each incoming value causes one newly
 * built ScreenState to be emitted downstream.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.state.ScreenState

class ScreenStateCollector(
    private val collector: FlowCollector<ScreenState>
) : FlowCollector<ProductOptions> {
    override suspend fun emit(options: ProductOptions) {
        val state = ScreenState()

        collector.emit(state)
    }
}
