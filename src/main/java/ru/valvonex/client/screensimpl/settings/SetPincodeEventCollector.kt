/*
 * Reports pin-code events as strings that tell setting a first code apart from changing one.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.SetPincodeEvent

class SetPincodeEventCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<SetPincodeEvent> {
    override suspend fun emit(value: SetPincodeEvent) {
        // A null pinEncoded yields "set_pin_code", and any non-null value yields
        // "change_pin_code".
        collector.emit(if (value.pinEncoded == null) "set_pin_code" else "change_pin_code")
    }
}
