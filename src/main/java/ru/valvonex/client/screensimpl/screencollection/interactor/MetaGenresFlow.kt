/*
 * Each collect collects the upstream dynamic filters through a MetaGenresCollector, so the caller
 * receives one meta genre count map per filter.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.filter.DynamicFilter

class MetaGenresFlow(
        private val upstream: Flow<DynamicFilter>,
) : Flow<Map<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, Int>>) {
        upstream.collect(MetaGenresCollector(collector))
    }
}
