/*
 * Passes each content array on unchanged, unless it is null or empty.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

class GenresItemsFilterCollector(private val downstream: FlowCollector<Array<LightContent>?>) : FlowCollector<Array<LightContent>?> {
    override suspend fun emit(value: Array<LightContent>?) {
        // Empty arrays are dropped as well as null, so downstream only sees arrays with at least
        // one element.
        if (!value.isNullOrEmpty()) {
            downstream.emit(value)
        }
    }
}
