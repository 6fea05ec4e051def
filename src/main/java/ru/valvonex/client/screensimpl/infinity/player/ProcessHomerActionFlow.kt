/*
 * Cold flow over a ProductOptions source: each collect call collects the source anew, and every
 * source item yields one ScreenState for the caller.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.state.ScreenState

internal class ProcessHomerActionFlow(private val source: Flow<ProductOptions>) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect(ProcessHomerActionCollector(collector))
    }
}
