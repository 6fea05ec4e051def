/*
 * Turns each ProductOptions item into one new default ScreenState, ignoring the item's contents,
 * and emits it to the downstream collector.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.state.ScreenState

internal class ProcessHomerActionCollector(
    private val downstream: FlowCollector<ScreenState>,
) : FlowCollector<ProductOptions> {

    override suspend fun emit(value: ProductOptions) {
        val value = ScreenState()
        downstream.emit(value)
    }
}
