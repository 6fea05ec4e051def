/*
 * Unwraps each RequestResult with get() and forwards the page to the wrapped collector in arrival
 * order.
 */
package ru.valvonex.client.screensimpl.screenhydra.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.papirus.collection.CollectionPage

class CollectionPageCollector(private val collector: FlowCollector<CollectionPage>) : FlowCollector<RequestResult<CollectionPage>> {
    override suspend fun emit(value: RequestResult<CollectionPage>) {
        val collectionPage = value.get()
        collector.emit(collectionPage)
    }
}
