/*
 * Forwards an Optional<SupportInfo> downstream only when it holds a value. Empty optionals are
 * dropped without any emission.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.Optional

class SupportInfoPresentFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> where T : Optional<SupportInfo> {
    override suspend fun emit(value: T) {
        if (value.isPresent) {
            collector.emit(value)
        }
    }
}
