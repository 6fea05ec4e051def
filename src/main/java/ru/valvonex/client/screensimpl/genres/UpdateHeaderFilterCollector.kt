/*
 * Passes filter languages downstream, dropping each value whose isEmpty returns true.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.filter.FilterLanguage

class UpdateHeaderFilterCollector(
    private val collector: FlowCollector<FilterLanguage>
) : FlowCollector<FilterLanguage> {

    override suspend fun emit(value: FilterLanguage) {
        if (!value.isEmpty()) {
            collector.emit(value)
        }
    }
}
