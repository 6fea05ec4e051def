package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.EnablePincodeEvent

// Maps every pin code enable event to the "demand_pin_code" key
class SubscribeToScreenEventsCollector<T>(
    private val thisUnsafeFlow: FlowCollector<String>,
) : FlowCollector<T> {
    /**
     * Upstream values must be EnablePincodeEvent; null or any other type throws at the cast.
     */
    override suspend fun emit(value: T) {
        val event = value as EnablePincodeEvent
        thisUnsafeFlow.emit("demand_pin_code")
    }
}
