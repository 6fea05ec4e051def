/*
 * Presents a flow of pin-code events as a string flow by converting each event through the
 * pin-code collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.SetPincodeEvent

class SetPincodeEventFlow(
    private val upstream: Flow<SetPincodeEvent>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream event produces exactly one downstream emission.
        upstream.collect(
            SetPincodeEventCollector(
                collector = collector,
            )
        )
    }
}
