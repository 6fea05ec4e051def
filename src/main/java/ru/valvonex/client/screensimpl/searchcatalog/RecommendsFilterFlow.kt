/*
 * Each collect call subscribes to the upstream anew through a fresh RecommendsFilterCollector, so
 * filtering happens lazily and separately for every collector.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

/**
 * Passes on only non-empty recommendation arrays.
 */
internal class RecommendsFilterFlow(
    private val mUpstream: Flow<Array<LightContent>>,
) : Flow<Array<LightContent>> {

    override suspend fun collect(collector: FlowCollector<Array<LightContent>>) {
        mUpstream.collect(
            RecommendsFilterCollector(
                downstream = collector,
            )
        )
    }
}
