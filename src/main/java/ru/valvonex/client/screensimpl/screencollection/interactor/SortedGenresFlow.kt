/*
 * Each collect sends the upstream count maps through a SortedGenresCollector, so the caller gets
 * the given genres filtered and sorted anew for every map.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.content.Genre

class SortedGenresFlow(
    private val upstream: Flow<Map<Int, Int>>,
    private val filters: Array<Genre>,
) : Flow<Array<Genre>> {
    override suspend fun collect(collector: FlowCollector<Array<Genre>>) {
        upstream.collect(SortedGenresCollector(collector, filters))
    }
}
