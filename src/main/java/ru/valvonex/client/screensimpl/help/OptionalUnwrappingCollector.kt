/*
 * Adapts a collector of SupportInfo so it accepts Optional values, forwarding each one's mValue
 * downstream in the same order and coroutine.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.Optional

internal class OptionalUnwrappingCollector(
    private val downstream: FlowCollector<SupportInfo>,
) : FlowCollector<Optional<SupportInfo>> {

    override suspend fun emit(value: Optional<SupportInfo>) {
        downstream.emit(value.mValue)
    }
}
