/*
 * Turns each dynamic filter into a map from meta genre id to count and passes it on; a null meta
 * genre list gives an empty map.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.filter.DynamicFilter

class MetaGenresCollector(
        private val downstream: FlowCollector<Map<Int, Int>>,
) : FlowCollector<DynamicFilter> {
    override suspend fun emit(value: DynamicFilter) {
        downstream.emit(value.meta_genres?.associate { it.id to it.count } ?: emptyMap())
    }
}
