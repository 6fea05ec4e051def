/*
 * Turns a source flow into a string flow: each upstream item goes through
 * SubscribeToScreenEventsCollector, which emits "demand_pin_code" for it.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToScreenEventsFlow(
    private val thisUnsafeTransform: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        thisUnsafeTransform.collect(
            SubscribeToScreenEventsCollector(
                collector,
            ),
        )
    }
}
