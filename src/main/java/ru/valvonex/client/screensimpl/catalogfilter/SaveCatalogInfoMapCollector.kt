/*
 * Turns each upstream Filter into a new CatalogInfo and emits it downstream, so there is one
 * output for each input.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Filter

class SaveCatalogInfoMapCollector<T>(
    private val collector: FlowCollector<CatalogInfo>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Filter throws ClassCastException here.
        val catalogInfo = CatalogInfo(value as Filter)
        collector.emit(catalogInfo)
    }
}
