/*
 * Wraps an untyped upstream flow as a flow of purchase option clicks; each collect subscribes to
 * upstream anew, with a filtering collector around the given one.
 */
package ru.valvonex.client.screensimpl.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent

class PurchaseOptionClickFilterFlow(
    private val upstream: Flow<Any>,
    private val presenter: ChatPresenter
) : Flow<PurchaseOptionClickEvent> {

    override suspend fun collect(collector: FlowCollector<PurchaseOptionClickEvent>) {
        upstream.collect(PurchaseOptionClickFilterCollector(collector, presenter))
    }
}
