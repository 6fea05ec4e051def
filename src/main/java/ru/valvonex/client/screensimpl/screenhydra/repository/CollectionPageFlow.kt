/*
 * Turns a flow of RequestResult pages into a flow of plain pages; each collect subscribes upstream
 * once, through a CollectionPageCollector wrapping the downstream collector.
 */
package ru.valvonex.client.screensimpl.screenhydra.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.papirus.collection.CollectionPage

class CollectionPageFlow(private val upstream: Flow<RequestResult<CollectionPage>>) : Flow<CollectionPage> {
    override suspend fun collect(collector: FlowCollector<CollectionPage>) {
        return upstream.collect(CollectionPageCollector(collector))
    }
}
