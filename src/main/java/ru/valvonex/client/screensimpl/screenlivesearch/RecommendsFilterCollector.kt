/*
 * Passes arrays of light content downstream only when they hold at least one element and drops
 * empty arrays without a signal.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

class RecommendsFilterCollector(private val downstream: FlowCollector<Array<LightContent>>) : FlowCollector<Array<LightContent>> {
    override suspend fun emit(value: Array<LightContent>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }

}
