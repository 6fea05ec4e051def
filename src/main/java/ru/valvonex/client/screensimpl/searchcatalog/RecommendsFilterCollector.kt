/*
 * Collector stage that drops empty recommendation arrays and hands non-empty ones to the
 * downstream collector in their original order.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent

/**
 * Skips empty recommendation arrays.
 */
internal class RecommendsFilterCollector(
    private val downstream: FlowCollector<Array<LightContent>>,
) : FlowCollector<Array<LightContent>> {

    override suspend fun emit(value: Array<LightContent>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
