/*
 * Maps a Filter flow to a CatalogInfo flow by collecting the upstream through
 * SaveCatalogInfoMapCollector, which builds one CatalogInfo for each Filter.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter

class SaveCatalogInfoMapFlow(
    private val flow: Flow<Filter>
) : Flow<CatalogInfo> {

    override suspend fun collect(collector: FlowCollector<CatalogInfo>) {
        flow.collect(SaveCatalogInfoMapCollector(collector))
    }

}
