/*
 * Wraps a flow of light content arrays so that collecting it skips empty arrays, using a new
 * filtering collector for each collection.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

class RecommendsFilterFlow(private val source: Flow<Array<LightContent>>) : Flow<Array<LightContent>> {
    override suspend fun collect(collector: FlowCollector<Array<LightContent>>) {
        source.collect(RecommendsFilterCollector(collector))
    }
}
